package jp.co.jalralio.gushinori.activity

private class CategoryTagInRange(
    private val activity: TopActivity,
    private val tag: Int,
) : () -> Boolean {

    // true while no category title view has been registered for the tag yet
    override fun invoke(): Boolean {
        // Tags are zero-based: a size of 3 holds tags 0..2, so tag 3 gives true.
        return activity.categoryTitleViewTags.size < tag + 1
    }
}
