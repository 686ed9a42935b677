/*
 * Checks RealmManager's queries and its replace-on-save rule directly on the default Realm, which
 * is emptied in a transaction before each test. Writes and reads often go through separate
 * RealmManager instances, which shows the data lives in the shared Realm rather than in one
 * manager.
 */
package jp.co.jalralio.gushinori.model

import io.realm.Realm
import io.realm.Sort
import jp.co.jalralio.gushinori.model.realm.ContentsInfoParams
import jp.co.jalralio.gushinori.model.realm.PreResultParams
import jp.co.jalralio.gushinori.model.realm.ProfileParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class RealmManagerTest {

	@Before
	fun emptyStore() {
		Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
	}

	/**
	 * Builds a menu row with only the fields these filter and sort tests use.
	 */
	private fun menu(appCode: String, itemcd: String, category: String, flags: String, openedAt: String, orderNum: Int) =
		ContentsInfoParams(appCode = appCode, itemcd = itemcd, category = category, flags = flags, openedAt = openedAt, orderNum = orderNum)

	@Test
	fun topScreenQueriesFilterWithinAppCodeAndSort() {
		// Row D shares A's category and flag but has another app code, so it must never appear in
		// OGN results.
		RealmManager().saveContentsInfo(listOf(
			menu("OGN", "A", "限定無料", "new", "2024-03-01T00:00:00", 3),
			menu("OGN", "B", "恋愛", "hot new", "2024-05-01T00:00:00", 1),
			menu("OGN", "C", "完全無料", "", "2024-01-01T00:00:00", 2),
			menu("OGP", "D", "限定無料", "new", "2024-09-01T00:00:00", 0)
		))
		val realmManager = RealmManager()
		// The expected list leaves out D (限定無料, but app code OGP) and B (neither category); C,
		// with orderNum 2, sorts before A, with orderNum 3.
		val free = realmManager.getContentsInfoQuery("OGN").contains("category", "完全無料").or()
			.contains("category", "限定無料").findAll().sort("orderNum", Sort.ASCENDING)
		assertEquals(listOf("C", "A"), free.map { it.itemcd })
		// contains is a substring match, so "hot new" qualifies; B (May) sorts ahead of A (March),
		// and C's empty flags do not match.
		val news = realmManager.getContentsInfoQuery("OGN").contains("flags", "new").findAll().sort("openedAt", Sort.DESCENDING)
		assertEquals(listOf("B", "A"), news.map { it.itemcd })
	}

	@Test
	fun historyIsFoundOnlyForTheProfileThatSawTheResult() {
		val realmManager = RealmManager()
		// lastProfile is read right after each save to get the id assigned to that profile.
		realmManager.saveProfile(ProfileParams(fullName = "A"))
		val profileA = realmManager.lastProfile.id
		realmManager.saveProfile(ProfileParams(fullName = "B"))
		val profileB = realmManager.lastProfile.id
		realmManager.saveAppraisalHistory("OGN", "ZAAM0007100", profileA)
		assertTrue(RealmManager().getAppraisalHistoryFound("OGN", "ZAAM0007100", profileA))
		// The same app and item code under another profile id finds no history.
		assertFalse(RealmManager().getAppraisalHistoryFound("OGN", "ZAAM0007100", profileB))
	}

	@Test
	fun savingAPreviewAgainReplacesThatItemsRows() {
		val realmManager = RealmManager()
		// PreResultParams' first argument is the row id; X is saved first with two rows and later
		// with one.
		realmManager.savePreResult("X", listOf(PreResultParams(0, subMenuTitle = "old0"), PreResultParams(1, subMenuTitle = "old1")))
		realmManager.savePreResult("Y", listOf(PreResultParams(0, subMenuTitle = "y0")))
		// Saving X again drops both old X rows, old1 included, instead of merging by id, and
		// leaves Y's row untouched.
		realmManager.savePreResult("X", listOf(PreResultParams(0, subMenuTitle = "new0")))
		assertEquals(listOf("new0"), realmManager.getPreResult("X").map { it.subMenuTitle })
		assertEquals(listOf("y0"), realmManager.getPreResult("Y").map { it.subMenuTitle })
	}
}
