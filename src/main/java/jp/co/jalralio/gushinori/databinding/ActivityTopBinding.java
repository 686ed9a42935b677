/*
 * Gives calling code typed references to the views of the activity_top layout, so it reads fields
 * instead of calling findViewById. Control enters through either static inflate method or through
 * bind. inflate builds the view tree and hands its root to bind. bind looks up every required id
 * in one fixed order, stops and throws at the first id it cannot find, and otherwise passes all
 * found views to the private constructor, which only stores them. The root has to be a
 * DrawerLayout; getRoot returns it, and the drawer field holds the same object.
 */
package jp.co.jalralio.gushinori.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalralio.gushinori.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor, and only
 * bind calls that constructor, so an instance exists only after every lookup has succeeded. Field
 * declarations, constructor parameters, the lookups in bind and the constructor call in bind all
 * use the same order. A new view has to go into all four at the matching position. Many
 * neighbouring arguments share a type, so a misplaced argument would compile and silently bind the
 * wrong view.
 */
public final class ActivityTopBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same object as the public drawer field,
     * because bind passes the cast root both as this argument and as drawer.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * LifeButton, LoveButton and MarriageButton are ImageViews, each followed by a RelativeLayout
     * with the same prefix. They come first because the order compares ids character by character
     * and uppercase letters sort before lowercase ones. For that reason LifeButton precedes
     * advertising1.
     */
    @NonNull
    public final ImageView LifeButton;

    @NonNull
    public final RelativeLayout LifeLayout;

    @NonNull
    public final ImageView LoveButton;

    @NonNull
    public final RelativeLayout LoveLayout;

    @NonNull
    public final ImageView MarriageButton;

    @NonNull
    public final RelativeLayout MarriageLayout;

    /**
     * advertising1 and advertising2 are found like any other view. Nothing here loads content into
     * these WebViews or changes their settings, so whatever they show depends entirely on the code
     * that holds this binding.
     */
    @NonNull
    public final WebView advertising1;

    @NonNull
    public final WebView advertising2;

    /**
     * Declared as a TextView even though the name ends in Button. Click listeners work through the
     * View API, but methods that exist only on Button are not available without a cast.
     */
    @NonNull
    public final TextView appraisalHistoryButton;

    /**
     * category0 through category12 are 13 TextViews in the string order of their ids, so
     * category10, category11 and category12 sit between category1 and category2. bind checks them
     * in the same order; if category2 and category10 are both absent, the exception names
     * category10.
     */
    @NonNull
    public final TextView category0;

    @NonNull
    public final TextView category1;

    @NonNull
    public final TextView category10;

    @NonNull
    public final TextView category11;

    @NonNull
    public final TextView category12;

    @NonNull
    public final TextView category2;

    @NonNull
    public final TextView category3;

    @NonNull
    public final TextView category4;

    @NonNull
    public final TextView category5;

    @NonNull
    public final TextView category6;

    @NonNull
    public final TextView category7;

    @NonNull
    public final TextView category8;

    @NonNull
    public final TextView category9;

    /**
     * contactUsButton is one of many fields ending in Button that are typed as TextView. Only
     * naviCloseButton, seeThroughSelectedMenu, topBarNavigationButton, topBarUpdateButton, the
     * four topOnayami buttons and topTarotSelectedMenu are declared as Button.
     */
    @NonNull
    public final TextView contactUsButton;

    @NonNull
    public final TextView divinationIntroductionButton;

    /**
     * Not found by id. bind gets it by casting the root view itself, so it is identical to the
     * object getRoot returns. Either reference can be used to open or close the drawer.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final TextView faqButton;

    @NonNull
    public final ImageView firstTopImg;

    @NonNull
    public final TextView fortuneAppNaviButton;

    @NonNull
    public final TextView fortuneTellerButton;

    /**
     * Like every view here, it is found by searching the whole tree under the root. The field says
     * nothing about where this LinearLayout sits in the hierarchy or what it contains.
     */
    @NonNull
    public final LinearLayout mainLinearLayout;

    @NonNull
    public final ImageView motif18;

    @NonNull
    public final ImageView motifTitle1;

    @NonNull
    public final LinearLayout myMotifLinearLayout;

    @NonNull
    public final LinearLayout naviCategoryList;

    @NonNull
    public final Button naviCloseButton;

    /**
     * navigation is a LinearLayout, and the fields from navigationAdditionalUpdateButton to
     * navigationTopButton that follow it are TextViews. The container comes first only because its
     * id is a prefix of theirs. Each id is required on its own, regardless of nesting.
     */
    @NonNull
    public final LinearLayout navigation;

    @NonNull
    public final TextView navigationAdditionalUpdateButton;

    @NonNull
    public final TextView navigationCategoryButton;

    @NonNull
    public final TextView navigationContractDescription;

    @NonNull
    public final TextView navigationFreeMenusButton;

    @NonNull
    public final TextView navigationNewButton;

    @NonNull
    public final TextView navigationOnayamiButton;

    @NonNull
    public final TextView navigationPremiumButton;

    @NonNull
    public final TextView navigationRankingButton;

    @NonNull
    public final TextView navigationSeeThroughButton;

    @NonNull
    public final TextView navigationSpecialButton;

    @NonNull
    public final TextView navigationTarotButton;

    @NonNull
    public final TextView navigationTopButton;

    /**
     * noticeFreeMenu is a LinearLayout container. noticeFreeMenu1 and noticeFreeMenu2 are
     * RelativeLayouts, each with an Icon ImageView and Notice and Text TextViews. The group also
     * has Head and Bottom background ImageViews and a center LinearLayout.
     */
    @NonNull
    public final LinearLayout noticeFreeMenu;

    /**
     * noticeFreeMenu1Icon, noticeFreeMenu1Notice and noticeFreeMenu1Text sort after
     * noticeFreeMenu1 but before noticeFreeMenu2, because the shorter id is a prefix of the longer
     * ones and the digit 1 precedes 2.
     */
    @NonNull
    public final RelativeLayout noticeFreeMenu1;

    @NonNull
    public final ImageView noticeFreeMenu1Icon;

    @NonNull
    public final TextView noticeFreeMenu1Notice;

    @NonNull
    public final TextView noticeFreeMenu1Text;

    @NonNull
    public final RelativeLayout noticeFreeMenu2;

    @NonNull
    public final ImageView noticeFreeMenu2Icon;

    @NonNull
    public final TextView noticeFreeMenu2Notice;

    @NonNull
    public final TextView noticeFreeMenu2Text;

    @NonNull
    public final ImageView noticeFreeMenuBackgroundBottom;

    @NonNull
    public final ImageView noticeFreeMenuBackgroundHead;

    /**
     * The id really contains the word Menu twice. Field names here repeat their ids exactly, so a
     * search in the layout must use the same doubled form.
     */
    @NonNull
    public final LinearLayout noticeFreeMenuMenuBackgroundCenter;

    @NonNull
    public final TextView profileButton;

    @NonNull
    public final RelativeLayout profileMeRelativeLayout;

    /**
     * bind only locates this ProgressBar. Its visibility and progress stay as the layout defines
     * them until other code changes them.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Held as the platform ScrollView, which accepts only one direct child. Content added inside
     * it has to go into that child rather than beside it.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * seeThroughGuidance1, seeThroughGuidance2 and seeThroughSelectedMenu lack the top prefix that
     * the other see-through views carry. For that reason they sort and are looked up here instead
     * of next to topSeeThrough.
     */
    @NonNull
    public final ImageView seeThroughGuidance1;

    @NonNull
    public final ImageView seeThroughGuidance2;

    @NonNull
    public final Button seeThroughSelectedMenu;

    @NonNull
    public final TextView specifiedButton;

    @NonNull
    public final LinearLayout subMenuLinearLayout;

    @NonNull
    public final RelativeLayout subRelativeLayout;

    /**
     * tarots1 through tarots8 and tarotsFirst are nine ImageViews. tarotsFirst sorts after tarots8
     * because digits precede letters in the id order, and bind checks them in that same sequence.
     */
    @NonNull
    public final ImageView tarots1;

    @NonNull
    public final ImageView tarots2;

    @NonNull
    public final ImageView tarots3;

    @NonNull
    public final ImageView tarots4;

    @NonNull
    public final ImageView tarots5;

    @NonNull
    public final ImageView tarots6;

    @NonNull
    public final ImageView tarots7;

    @NonNull
    public final ImageView tarots8;

    @NonNull
    public final ImageView tarotsFirst;

    @NonNull
    public final TextView termsButton;

    @NonNull
    public final RelativeLayout titleRelativeLayout;

    /**
     * topAdditionalUpdateMenu has a four-part shape: a LinearLayout container, a BackgroundHead
     * ImageView, a BackgroundCenter LinearLayout and a BackgroundBottom ImageView.
     * topCategoryMenu, topNewMenu and topSpecialMenu repeat that shape. topRankingMenu and
     * topPremiumMenu have no Bottom piece.
     */
    @NonNull
    public final LinearLayout topAdditionalUpdateMenu;

    @NonNull
    public final ImageView topAdditionalUpdateMenuBackgroundBottom;

    @NonNull
    public final LinearLayout topAdditionalUpdateMenuBackgroundCenter;

    @NonNull
    public final ImageView topAdditionalUpdateMenuBackgroundHead;

    /**
     * topBar is a ConstraintLayout. Among the fields with the topBar prefix,
     * topBarNavigationButton and topBarUpdateButton are Buttons, topBarTitle is an ImageView and
     * topBarSpace1 and topBarSpace4 are Space views.
     */
    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final Button topBarNavigationButton;

    /**
     * A Space draws nothing, but bind still requires its id. Removing a spacer from the layout
     * without also removing its field and lookup makes every bind call throw.
     */
    @NonNull
    public final Space topBarSpace1;

    @NonNull
    public final Space topBarSpace4;

    @NonNull
    public final ImageView topBarTitle;

    @NonNull
    public final Button topBarUpdateButton;

    @NonNull
    public final LinearLayout topCategoryMenu;

    @NonNull
    public final ImageView topCategoryMenuBackgroundBottom;

    @NonNull
    public final LinearLayout topCategoryMenuBackgroundCenter;

    @NonNull
    public final ImageView topCategoryMenuBackgroundHead;

    /**
     * topCategoryMenuList is a RelativeLayout, while topFreeMenuList further down is a
     * LinearLayout. Code that adds children or sets layout params on either must use the matching
     * LayoutParams class.
     */
    @NonNull
    public final RelativeLayout topCategoryMenuList;

    @NonNull
    public final ImageView topDailyBackground;

    /**
     * topDailyGuideLine1 to topDailyGuideLine4 are ConstraintLayout Guidelines. A Guideline is
     * never drawn and only anchors constraints. Code that moves one at runtime does so through
     * Guideline methods such as setGuidelinePercent, which reposition the views constrained to it.
     */
    @NonNull
    public final Guideline topDailyGuideLine1;

    @NonNull
    public final Guideline topDailyGuideLine2;

    @NonNull
    public final Guideline topDailyGuideLine3;

    @NonNull
    public final Guideline topDailyGuideLine4;

    @NonNull
    public final TextView topDailyShowNext;

    @NonNull
    public final TextView topDailyText;

    /**
     * Typed and cast as ConstraintLayout even though the name says RelativeLayout. The declared
     * type, not the name, decides which methods and LayoutParams apply to it.
     */
    @NonNull
    public final ConstraintLayout topDailyTextRelativeLayout;

    /**
     * topFreeBasicFortuneButton1 and topFreeBasicFortuneButton2 are ImageViews despite the Button
     * suffix. Any click behaviour comes from listeners that other code attaches.
     */
    @NonNull
    public final ImageView topFreeBasicFortuneButton1;

    @NonNull
    public final ImageView topFreeBasicFortuneButton2;

    @NonNull
    public final LinearLayout topFreeMenu;

    @NonNull
    public final LinearLayout topFreeMenuList;

    @NonNull
    public final ImageView topGifMenuAnimationGif;

    /**
     * The field names topGitMenuRecommendWord1 and topGitMenuRecommendWord2 repeat their ids
     * exactly, so these are also the strings to search for in the layout. They sort after
     * topGifMenuAnimationGif because t follows f.
     */
    @NonNull
    public final TextView topGitMenuRecommendWord1;

    @NonNull
    public final TextView topGitMenuRecommendWord2;

    @NonNull
    public final LinearLayout topNewMenu;

    @NonNull
    public final ImageView topNewMenuBackgroundBottom;

    @NonNull
    public final LinearLayout topNewMenuBackgroundCenter;

    @NonNull
    public final ImageView topNewMenuBackgroundHead;

    /**
     * topOnayami is a RelativeLayout grouped with an ImageView background and four Buttons.
     * topOnayamiRefleshButton sorts after topOnayamiButton1 to topOnayamiButton3 because R follows
     * B.
     */
    @NonNull
    public final RelativeLayout topOnayami;

    @NonNull
    public final ImageView topOnayamiBackground;

    @NonNull
    public final Button topOnayamiButton1;

    @NonNull
    public final Button topOnayamiButton2;

    @NonNull
    public final Button topOnayamiButton3;

    @NonNull
    public final Button topOnayamiRefleshButton;

    @NonNull
    public final LinearLayout topPremiumMenu;

    /**
     * The only BackgroundCenter view typed as RelativeLayout. The center pieces of the other menu
     * groups are LinearLayouts, so code treating all center views alike must not cast them to one
     * layout class.
     */
    @NonNull
    public final RelativeLayout topPremiumMenuBackgroundCenter;

    @NonNull
    public final ImageView topPremiumMenuBackgroundHead;

    /**
     * topPremiumMenuLife, topPremiumMenuLove and topPremiumMenuMarriage are LinearLayouts with ids
     * of their own. They are separate lookups from LifeLayout, LoveLayout and MarriageLayout near
     * the top, and each must exist in the layout.
     */
    @NonNull
    public final LinearLayout topPremiumMenuLife;

    @NonNull
    public final LinearLayout topPremiumMenuLove;

    @NonNull
    public final LinearLayout topPremiumMenuMarriage;

    @NonNull
    public final LinearLayout topRankingMenu;

    @NonNull
    public final LinearLayout topRankingMenuBackgroundCenter;

    @NonNull
    public final ImageView topRankingMenuBackgroundHead;

    /**
     * topSeeThrough is a single ImageView; the twelve numbered images that follow have ids of the
     * form topSeeThrough1_N.
     */
    @NonNull
    public final ImageView topSeeThrough;

    /**
     * Looked up as R.id.topSeeThrough1_1. Field names drop the underscore, so topSeeThrough110 is
     * the id topSeeThrough1_10, not topSeeThrough11_0. The set runs from 1_1 to 1_12 and is
     * ordered 1_1, 1_10, 1_11, 1_12, 1_2 and so on up to 1_9.
     */
    @NonNull
    public final ImageView topSeeThrough11;

    @NonNull
    public final ImageView topSeeThrough110;

    @NonNull
    public final ImageView topSeeThrough111;

    @NonNull
    public final ImageView topSeeThrough112;

    @NonNull
    public final ImageView topSeeThrough12;

    @NonNull
    public final ImageView topSeeThrough13;

    @NonNull
    public final ImageView topSeeThrough14;

    @NonNull
    public final ImageView topSeeThrough15;

    @NonNull
    public final ImageView topSeeThrough16;

    @NonNull
    public final ImageView topSeeThrough17;

    @NonNull
    public final ImageView topSeeThrough18;

    @NonNull
    public final ImageView topSeeThrough19;

    /**
     * The see-through group and the tarot group further down share a shape: an AnimationArea
     * ConstraintLayout, an AnimationSelectMenuList LinearLayout, a Head ImageView, a Main
     * RelativeLayout, a SelectedMenu Button and two Guidance ImageViews. The see-through group
     * adds Light, Light2, Black and Start images.
     */
    @NonNull
    public final ConstraintLayout topSeeThroughAnimationArea;

    @NonNull
    public final ImageView topSeeThroughAnimationLight;

    @NonNull
    public final ImageView topSeeThroughAnimationLight2;

    @NonNull
    public final LinearLayout topSeeThroughAnimationSelectMenuList;

    @NonNull
    public final ImageView topSeeThroughBlack;

    @NonNull
    public final ImageView topSeeThroughHead;

    @NonNull
    public final RelativeLayout topSeeThroughMain;

    @NonNull
    public final ImageView topSeeThroughStart;

    @NonNull
    public final LinearLayout topSpecialMenu;

    @NonNull
    public final ImageView topSpecialMenuBackgroundBottom;

    @NonNull
    public final LinearLayout topSpecialMenuBackgroundCenter;

    @NonNull
    public final ImageView topSpecialMenuBackgroundHead;

    /**
     * Counterpart of topSeeThroughAnimationArea. In place of the Light, Black and Start images,
     * the tarot group has topTarotBack and topTarotBackBlack.
     */
    @NonNull
    public final ConstraintLayout topTarotAnimationArea;

    @NonNull
    public final LinearLayout topTarotAnimationSelectMenuList;

    @NonNull
    public final ImageView topTarotBack;

    @NonNull
    public final ImageView topTarotBackBlack;

    @NonNull
    public final ImageView topTarotGuidance1;

    @NonNull
    public final ImageView topTarotGuidance2;

    @NonNull
    public final ImageView topTarotHead;

    @NonNull
    public final RelativeLayout topTarotMain;

    @NonNull
    public final Button topTarotSelectedMenu;

    /**
     * topVariousAppraisalHistoryButton, topVariousOsusumeButton, topVariousProfileButton,
     * topVariousTelingInfoButton and topVariousTellerInfoButton are ImageViews.
     */
    @NonNull
    public final ImageView topVariousAppraisalHistoryButton;

    @NonNull
    public final ImageView topVariousOsusumeButton;

    @NonNull
    public final ImageView topVariousProfileButton;

    @NonNull
    public final ImageView topVariousTelingInfoButton;

    /**
     * topVariousTellerInfoButton and topVariousTelingInfoButton are two distinct ids. bind
     * requires both, so each must exist in the layout.
     */
    @NonNull
    public final ImageView topVariousTellerInfoButton;

    /**
     * Private, so instances come only from bind. The constructor stores each argument without
     * checks and relies on bind having found every view. The NonNull annotations guide lint and
     * are not enforced when the code runs.
     */
    private ActivityTopBinding(@NonNull DrawerLayout rootView, @NonNull ImageView LifeButton,
            @NonNull RelativeLayout LifeLayout, @NonNull ImageView LoveButton,
            @NonNull RelativeLayout LoveLayout, @NonNull ImageView MarriageButton,
            @NonNull RelativeLayout MarriageLayout, @NonNull WebView advertising1,
            @NonNull WebView advertising2, @NonNull TextView appraisalHistoryButton,
            @NonNull TextView category0, @NonNull TextView category1, @NonNull TextView category10,
            @NonNull TextView category11, @NonNull TextView category12, @NonNull TextView category2,
            @NonNull TextView category3, @NonNull TextView category4, @NonNull TextView category5,
            @NonNull TextView category6, @NonNull TextView category7, @NonNull TextView category8,
            @NonNull TextView category9, @NonNull TextView contactUsButton,
            @NonNull TextView divinationIntroductionButton, @NonNull DrawerLayout drawer,
            @NonNull TextView faqButton, @NonNull ImageView firstTopImg,
            @NonNull TextView fortuneAppNaviButton, @NonNull TextView fortuneTellerButton,
            @NonNull LinearLayout mainLinearLayout, @NonNull ImageView motif18,
            @NonNull ImageView motifTitle1, @NonNull LinearLayout myMotifLinearLayout,
            @NonNull LinearLayout naviCategoryList, @NonNull Button naviCloseButton,
            @NonNull LinearLayout navigation, @NonNull TextView navigationAdditionalUpdateButton,
            @NonNull TextView navigationCategoryButton, @NonNull TextView navigationContractDescription,
            @NonNull TextView navigationFreeMenusButton, @NonNull TextView navigationNewButton,
            @NonNull TextView navigationOnayamiButton, @NonNull TextView navigationPremiumButton,
            @NonNull TextView navigationRankingButton, @NonNull TextView navigationSeeThroughButton,
            @NonNull TextView navigationSpecialButton, @NonNull TextView navigationTarotButton,
            @NonNull TextView navigationTopButton, @NonNull LinearLayout noticeFreeMenu,
            @NonNull RelativeLayout noticeFreeMenu1, @NonNull ImageView noticeFreeMenu1Icon,
            @NonNull TextView noticeFreeMenu1Notice, @NonNull TextView noticeFreeMenu1Text,
            @NonNull RelativeLayout noticeFreeMenu2, @NonNull ImageView noticeFreeMenu2Icon,
            @NonNull TextView noticeFreeMenu2Notice, @NonNull TextView noticeFreeMenu2Text,
            @NonNull ImageView noticeFreeMenuBackgroundBottom,
            @NonNull ImageView noticeFreeMenuBackgroundHead,
            @NonNull LinearLayout noticeFreeMenuMenuBackgroundCenter,
            @NonNull TextView profileButton, @NonNull RelativeLayout profileMeRelativeLayout,
            @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
            @NonNull ImageView seeThroughGuidance1, @NonNull ImageView seeThroughGuidance2,
            @NonNull Button seeThroughSelectedMenu, @NonNull TextView specifiedButton,
            @NonNull LinearLayout subMenuLinearLayout, @NonNull RelativeLayout subRelativeLayout,
            @NonNull ImageView tarots1, @NonNull ImageView tarots2, @NonNull ImageView tarots3,
            @NonNull ImageView tarots4, @NonNull ImageView tarots5, @NonNull ImageView tarots6,
            @NonNull ImageView tarots7, @NonNull ImageView tarots8, @NonNull ImageView tarotsFirst,
            @NonNull TextView termsButton, @NonNull RelativeLayout titleRelativeLayout,
            @NonNull LinearLayout topAdditionalUpdateMenu,
            @NonNull ImageView topAdditionalUpdateMenuBackgroundBottom,
            @NonNull LinearLayout topAdditionalUpdateMenuBackgroundCenter,
            @NonNull ImageView topAdditionalUpdateMenuBackgroundHead,
            @NonNull ConstraintLayout topBar, @NonNull Button topBarNavigationButton,
            @NonNull Space topBarSpace1, @NonNull Space topBarSpace4, @NonNull ImageView topBarTitle,
            @NonNull Button topBarUpdateButton, @NonNull LinearLayout topCategoryMenu,
            @NonNull ImageView topCategoryMenuBackgroundBottom,
            @NonNull LinearLayout topCategoryMenuBackgroundCenter,
            @NonNull ImageView topCategoryMenuBackgroundHead,
            @NonNull RelativeLayout topCategoryMenuList, @NonNull ImageView topDailyBackground,
            @NonNull Guideline topDailyGuideLine1, @NonNull Guideline topDailyGuideLine2,
            @NonNull Guideline topDailyGuideLine3, @NonNull Guideline topDailyGuideLine4,
            @NonNull TextView topDailyShowNext, @NonNull TextView topDailyText,
            @NonNull ConstraintLayout topDailyTextRelativeLayout,
            @NonNull ImageView topFreeBasicFortuneButton1,
            @NonNull ImageView topFreeBasicFortuneButton2, @NonNull LinearLayout topFreeMenu,
            @NonNull LinearLayout topFreeMenuList, @NonNull ImageView topGifMenuAnimationGif,
            @NonNull TextView topGitMenuRecommendWord1, @NonNull TextView topGitMenuRecommendWord2,
            @NonNull LinearLayout topNewMenu, @NonNull ImageView topNewMenuBackgroundBottom,
            @NonNull LinearLayout topNewMenuBackgroundCenter,
            @NonNull ImageView topNewMenuBackgroundHead, @NonNull RelativeLayout topOnayami,
            @NonNull ImageView topOnayamiBackground, @NonNull Button topOnayamiButton1,
            @NonNull Button topOnayamiButton2, @NonNull Button topOnayamiButton3,
            @NonNull Button topOnayamiRefleshButton, @NonNull LinearLayout topPremiumMenu,
            @NonNull RelativeLayout topPremiumMenuBackgroundCenter,
            @NonNull ImageView topPremiumMenuBackgroundHead,
            @NonNull LinearLayout topPremiumMenuLife, @NonNull LinearLayout topPremiumMenuLove,
            @NonNull LinearLayout topPremiumMenuMarriage, @NonNull LinearLayout topRankingMenu,
            @NonNull LinearLayout topRankingMenuBackgroundCenter,
            @NonNull ImageView topRankingMenuBackgroundHead, @NonNull ImageView topSeeThrough,
            @NonNull ImageView topSeeThrough11, @NonNull ImageView topSeeThrough110,
            @NonNull ImageView topSeeThrough111, @NonNull ImageView topSeeThrough112,
            @NonNull ImageView topSeeThrough12, @NonNull ImageView topSeeThrough13,
            @NonNull ImageView topSeeThrough14, @NonNull ImageView topSeeThrough15,
            @NonNull ImageView topSeeThrough16, @NonNull ImageView topSeeThrough17,
            @NonNull ImageView topSeeThrough18, @NonNull ImageView topSeeThrough19,
            @NonNull ConstraintLayout topSeeThroughAnimationArea,
            @NonNull ImageView topSeeThroughAnimationLight,
            @NonNull ImageView topSeeThroughAnimationLight2,
            @NonNull LinearLayout topSeeThroughAnimationSelectMenuList,
            @NonNull ImageView topSeeThroughBlack, @NonNull ImageView topSeeThroughHead,
            @NonNull RelativeLayout topSeeThroughMain, @NonNull ImageView topSeeThroughStart,
            @NonNull LinearLayout topSpecialMenu,
            @NonNull ImageView topSpecialMenuBackgroundBottom,
            @NonNull LinearLayout topSpecialMenuBackgroundCenter,
            @NonNull ImageView topSpecialMenuBackgroundHead,
            @NonNull ConstraintLayout topTarotAnimationArea,
            @NonNull LinearLayout topTarotAnimationSelectMenuList,
            @NonNull ImageView topTarotBack, @NonNull ImageView topTarotBackBlack,
            @NonNull ImageView topTarotGuidance1, @NonNull ImageView topTarotGuidance2,
            @NonNull ImageView topTarotHead, @NonNull RelativeLayout topTarotMain,
            @NonNull Button topTarotSelectedMenu,
            @NonNull ImageView topVariousAppraisalHistoryButton,
            @NonNull ImageView topVariousOsusumeButton,
            @NonNull ImageView topVariousProfileButton,
            @NonNull ImageView topVariousTelingInfoButton,
            @NonNull ImageView topVariousTellerInfoButton) {
        // The root is stored first. The same reference arrives again below as drawer.
        this.rootView = rootView;
        this.LifeButton = LifeButton;
        this.LifeLayout = LifeLayout;
        this.LoveButton = LoveButton;
        this.LoveLayout = LoveLayout;
        this.MarriageButton = MarriageButton;
        this.MarriageLayout = MarriageLayout;
        this.advertising1 = advertising1;
        this.advertising2 = advertising2;
        this.appraisalHistoryButton = appraisalHistoryButton;
        this.category0 = category0;
        this.category1 = category1;
        this.category10 = category10;
        this.category11 = category11;
        this.category12 = category12;
        this.category2 = category2;
        this.category3 = category3;
        this.category4 = category4;
        this.category5 = category5;
        this.category6 = category6;
        this.category7 = category7;
        this.category8 = category8;
        this.category9 = category9;
        this.contactUsButton = contactUsButton;
        this.divinationIntroductionButton = divinationIntroductionButton;
        // Same object as rootView, because bind passes the cast root for both parameters.
        this.drawer = drawer;
        this.faqButton = faqButton;
        this.firstTopImg = firstTopImg;
        this.fortuneAppNaviButton = fortuneAppNaviButton;
        this.fortuneTellerButton = fortuneTellerButton;
        this.mainLinearLayout = mainLinearLayout;
        this.motif18 = motif18;
        this.motifTitle1 = motifTitle1;
        this.myMotifLinearLayout = myMotifLinearLayout;
        this.naviCategoryList = naviCategoryList;
        this.naviCloseButton = naviCloseButton;
        this.navigation = navigation;
        this.navigationAdditionalUpdateButton = navigationAdditionalUpdateButton;
        this.navigationCategoryButton = navigationCategoryButton;
        this.navigationContractDescription = navigationContractDescription;
        this.navigationFreeMenusButton = navigationFreeMenusButton;
        this.navigationNewButton = navigationNewButton;
        this.navigationOnayamiButton = navigationOnayamiButton;
        this.navigationPremiumButton = navigationPremiumButton;
        this.navigationRankingButton = navigationRankingButton;
        this.navigationSeeThroughButton = navigationSeeThroughButton;
        this.navigationSpecialButton = navigationSpecialButton;
        this.navigationTarotButton = navigationTarotButton;
        this.navigationTopButton = navigationTopButton;
        this.noticeFreeMenu = noticeFreeMenu;
        this.noticeFreeMenu1 = noticeFreeMenu1;
        this.noticeFreeMenu1Icon = noticeFreeMenu1Icon;
        this.noticeFreeMenu1Notice = noticeFreeMenu1Notice;
        this.noticeFreeMenu1Text = noticeFreeMenu1Text;
        this.noticeFreeMenu2 = noticeFreeMenu2;
        this.noticeFreeMenu2Icon = noticeFreeMenu2Icon;
        this.noticeFreeMenu2Notice = noticeFreeMenu2Notice;
        this.noticeFreeMenu2Text = noticeFreeMenu2Text;
        this.noticeFreeMenuBackgroundBottom = noticeFreeMenuBackgroundBottom;
        this.noticeFreeMenuBackgroundHead = noticeFreeMenuBackgroundHead;
        this.noticeFreeMenuMenuBackgroundCenter = noticeFreeMenuMenuBackgroundCenter;
        this.profileButton = profileButton;
        this.profileMeRelativeLayout = profileMeRelativeLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.seeThroughGuidance1 = seeThroughGuidance1;
        this.seeThroughGuidance2 = seeThroughGuidance2;
        this.seeThroughSelectedMenu = seeThroughSelectedMenu;
        this.specifiedButton = specifiedButton;
        this.subMenuLinearLayout = subMenuLinearLayout;
        this.subRelativeLayout = subRelativeLayout;
        this.tarots1 = tarots1;
        this.tarots2 = tarots2;
        this.tarots3 = tarots3;
        this.tarots4 = tarots4;
        this.tarots5 = tarots5;
        this.tarots6 = tarots6;
        this.tarots7 = tarots7;
        this.tarots8 = tarots8;
        this.tarotsFirst = tarotsFirst;
        this.termsButton = termsButton;
        this.titleRelativeLayout = titleRelativeLayout;
        this.topAdditionalUpdateMenu = topAdditionalUpdateMenu;
        this.topAdditionalUpdateMenuBackgroundBottom = topAdditionalUpdateMenuBackgroundBottom;
        this.topAdditionalUpdateMenuBackgroundCenter = topAdditionalUpdateMenuBackgroundCenter;
        this.topAdditionalUpdateMenuBackgroundHead = topAdditionalUpdateMenuBackgroundHead;
        this.topBar = topBar;
        this.topBarNavigationButton = topBarNavigationButton;
        this.topBarSpace1 = topBarSpace1;
        this.topBarSpace4 = topBarSpace4;
        this.topBarTitle = topBarTitle;
        this.topBarUpdateButton = topBarUpdateButton;
        this.topCategoryMenu = topCategoryMenu;
        this.topCategoryMenuBackgroundBottom = topCategoryMenuBackgroundBottom;
        this.topCategoryMenuBackgroundCenter = topCategoryMenuBackgroundCenter;
        this.topCategoryMenuBackgroundHead = topCategoryMenuBackgroundHead;
        this.topCategoryMenuList = topCategoryMenuList;
        this.topDailyBackground = topDailyBackground;
        this.topDailyGuideLine1 = topDailyGuideLine1;
        this.topDailyGuideLine2 = topDailyGuideLine2;
        this.topDailyGuideLine3 = topDailyGuideLine3;
        this.topDailyGuideLine4 = topDailyGuideLine4;
        this.topDailyShowNext = topDailyShowNext;
        this.topDailyText = topDailyText;
        this.topDailyTextRelativeLayout = topDailyTextRelativeLayout;
        this.topFreeBasicFortuneButton1 = topFreeBasicFortuneButton1;
        this.topFreeBasicFortuneButton2 = topFreeBasicFortuneButton2;
        this.topFreeMenu = topFreeMenu;
        this.topFreeMenuList = topFreeMenuList;
        this.topGifMenuAnimationGif = topGifMenuAnimationGif;
        this.topGitMenuRecommendWord1 = topGitMenuRecommendWord1;
        this.topGitMenuRecommendWord2 = topGitMenuRecommendWord2;
        this.topNewMenu = topNewMenu;
        this.topNewMenuBackgroundBottom = topNewMenuBackgroundBottom;
        this.topNewMenuBackgroundCenter = topNewMenuBackgroundCenter;
        this.topNewMenuBackgroundHead = topNewMenuBackgroundHead;
        this.topOnayami = topOnayami;
        this.topOnayamiBackground = topOnayamiBackground;
        this.topOnayamiButton1 = topOnayamiButton1;
        this.topOnayamiButton2 = topOnayamiButton2;
        this.topOnayamiButton3 = topOnayamiButton3;
        this.topOnayamiRefleshButton = topOnayamiRefleshButton;
        this.topPremiumMenu = topPremiumMenu;
        this.topPremiumMenuBackgroundCenter = topPremiumMenuBackgroundCenter;
        this.topPremiumMenuBackgroundHead = topPremiumMenuBackgroundHead;
        this.topPremiumMenuLife = topPremiumMenuLife;
        this.topPremiumMenuLove = topPremiumMenuLove;
        this.topPremiumMenuMarriage = topPremiumMenuMarriage;
        this.topRankingMenu = topRankingMenu;
        this.topRankingMenuBackgroundCenter = topRankingMenuBackgroundCenter;
        this.topRankingMenuBackgroundHead = topRankingMenuBackgroundHead;
        this.topSeeThrough = topSeeThrough;
        // This parameter carries the view that bind found under the id topSeeThrough1_1.
        this.topSeeThrough11 = topSeeThrough11;
        this.topSeeThrough110 = topSeeThrough110;
        this.topSeeThrough111 = topSeeThrough111;
        this.topSeeThrough112 = topSeeThrough112;
        this.topSeeThrough12 = topSeeThrough12;
        this.topSeeThrough13 = topSeeThrough13;
        this.topSeeThrough14 = topSeeThrough14;
        this.topSeeThrough15 = topSeeThrough15;
        this.topSeeThrough16 = topSeeThrough16;
        this.topSeeThrough17 = topSeeThrough17;
        this.topSeeThrough18 = topSeeThrough18;
        this.topSeeThrough19 = topSeeThrough19;
        this.topSeeThroughAnimationArea = topSeeThroughAnimationArea;
        this.topSeeThroughAnimationLight = topSeeThroughAnimationLight;
        this.topSeeThroughAnimationLight2 = topSeeThroughAnimationLight2;
        this.topSeeThroughAnimationSelectMenuList = topSeeThroughAnimationSelectMenuList;
        this.topSeeThroughBlack = topSeeThroughBlack;
        this.topSeeThroughHead = topSeeThroughHead;
        this.topSeeThroughMain = topSeeThroughMain;
        this.topSeeThroughStart = topSeeThroughStart;
        this.topSpecialMenu = topSpecialMenu;
        this.topSpecialMenuBackgroundBottom = topSpecialMenuBackgroundBottom;
        this.topSpecialMenuBackgroundCenter = topSpecialMenuBackgroundCenter;
        this.topSpecialMenuBackgroundHead = topSpecialMenuBackgroundHead;
        this.topTarotAnimationArea = topTarotAnimationArea;
        this.topTarotAnimationSelectMenuList = topTarotAnimationSelectMenuList;
        this.topTarotBack = topTarotBack;
        this.topTarotBackBlack = topTarotBackBlack;
        this.topTarotGuidance1 = topTarotGuidance1;
        this.topTarotGuidance2 = topTarotGuidance2;
        this.topTarotHead = topTarotHead;
        this.topTarotMain = topTarotMain;
        this.topTarotSelectedMenu = topTarotSelectedMenu;
        this.topVariousAppraisalHistoryButton = topVariousAppraisalHistoryButton;
        this.topVariousOsusumeButton = topVariousOsusumeButton;
        this.topVariousProfileButton = topVariousProfileButton;
        this.topVariousTelingInfoButton = topVariousTelingInfoButton;
        this.topVariousTellerInfoButton = topVariousTellerInfoButton;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to DrawerLayout, so callers get
     * drawer methods without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the stored field, so repeated calls always give the same DrawerLayout instance.
        return rootView;
    }

    /**
     * Passes a null parent and false. With no parent, the inflater cannot build layout params from
     * the root element's layout attributes, and the root stays unattached until the caller places
     * it.
     */
    @NonNull
    public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form so that inflation and binding follow one path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. When
     * it is false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. The parent still lets the inflater build layout params
        // from the root's XML attributes. Attaching afterwards keeps this call returning the
        // inflated root, since LayoutInflater returns the parent instead when attachToRoot is
        // true.
        View root = inflater.inflate(R.layout.activity_top, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent and keeps the layout params it received
            // during inflation.
            parent.addView(root);
        }
        // Binding runs after attaching. If a required id is missing, bind throws, but the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one inflated here. The root must be a DrawerLayout and must
     * contain every required id beneath it. A missing id raises NullPointerException. A root of
     * another class, or a found view whose class does not match its field, raises
     * ClassCastException instead.
     */
    @NonNull
    public static ActivityTopBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The block is left normally only by the return at its end. Every failed lookup breaks out
        // of it, so the code after the block runs only on failure.
        missingId: {
            // Each lookup repeats three steps: record the id, search for it, and break out if
            // nothing was found. The id is recorded before the search so that the throw below can
            // report it.
            id = R.id.LifeButton;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns the first match in child order. The assignment to a typed local
            // includes a cast, so a view of another class throws ClassCastException rather than
            // breaking out.
            ImageView LifeButton = ViewBindings.findChildViewById(rootView, id);
            if (LifeButton == null) {
                break missingId;
            }

            id = R.id.LifeLayout;
            RelativeLayout LifeLayout = ViewBindings.findChildViewById(rootView, id);
            if (LifeLayout == null) {
                break missingId;
            }

            id = R.id.LoveButton;
            ImageView LoveButton = ViewBindings.findChildViewById(rootView, id);
            if (LoveButton == null) {
                break missingId;
            }

            id = R.id.LoveLayout;
            RelativeLayout LoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (LoveLayout == null) {
                break missingId;
            }

            id = R.id.MarriageButton;
            ImageView MarriageButton = ViewBindings.findChildViewById(rootView, id);
            if (MarriageButton == null) {
                break missingId;
            }

            id = R.id.MarriageLayout;
            RelativeLayout MarriageLayout = ViewBindings.findChildViewById(rootView, id);
            if (MarriageLayout == null) {
                break missingId;
            }

            id = R.id.advertising1;
            WebView advertising1 = ViewBindings.findChildViewById(rootView, id);
            if (advertising1 == null) {
                break missingId;
            }

            id = R.id.advertising2;
            WebView advertising2 = ViewBindings.findChildViewById(rootView, id);
            if (advertising2 == null) {
                break missingId;
            }

            id = R.id.appraisalHistoryButton;
            TextView appraisalHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (appraisalHistoryButton == null) {
                break missingId;
            }

            // Lookups follow the field order, so category0 is checked here and category1,
            // category10, category11 and category12 are checked before category2.
            id = R.id.category0;
            TextView category0 = ViewBindings.findChildViewById(rootView, id);
            if (category0 == null) {
                break missingId;
            }

            id = R.id.category1;
            TextView category1 = ViewBindings.findChildViewById(rootView, id);
            if (category1 == null) {
                break missingId;
            }

            // Checked before category2 because the ids are compared as strings, and the character
            // 1 precedes 2.
            id = R.id.category10;
            TextView category10 = ViewBindings.findChildViewById(rootView, id);
            if (category10 == null) {
                break missingId;
            }

            id = R.id.category11;
            TextView category11 = ViewBindings.findChildViewById(rootView, id);
            if (category11 == null) {
                break missingId;
            }

            id = R.id.category12;
            TextView category12 = ViewBindings.findChildViewById(rootView, id);
            if (category12 == null) {
                break missingId;
            }

            id = R.id.category2;
            TextView category2 = ViewBindings.findChildViewById(rootView, id);
            if (category2 == null) {
                break missingId;
            }

            id = R.id.category3;
            TextView category3 = ViewBindings.findChildViewById(rootView, id);
            if (category3 == null) {
                break missingId;
            }

            id = R.id.category4;
            TextView category4 = ViewBindings.findChildViewById(rootView, id);
            if (category4 == null) {
                break missingId;
            }

            id = R.id.category5;
            TextView category5 = ViewBindings.findChildViewById(rootView, id);
            if (category5 == null) {
                break missingId;
            }

            id = R.id.category6;
            TextView category6 = ViewBindings.findChildViewById(rootView, id);
            if (category6 == null) {
                break missingId;
            }

            id = R.id.category7;
            TextView category7 = ViewBindings.findChildViewById(rootView, id);
            if (category7 == null) {
                break missingId;
            }

            id = R.id.category8;
            TextView category8 = ViewBindings.findChildViewById(rootView, id);
            if (category8 == null) {
                break missingId;
            }

            id = R.id.category9;
            TextView category9 = ViewBindings.findChildViewById(rootView, id);
            if (category9 == null) {
                break missingId;
            }

            id = R.id.contactUsButton;
            TextView contactUsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = R.id.divinationIntroductionButton;
            TextView divinationIntroductionButton = ViewBindings.findChildViewById(rootView, id);
            if (divinationIntroductionButton == null) {
                break missingId;
            }

            // The drawer is the root itself, which findChildViewById would not return, so it comes
            // from a cast with no null check. A root that is not a DrawerLayout fails here with
            // ClassCastException once the lookups above have succeeded.
            DrawerLayout drawer = (DrawerLayout) rootView;

            // The cast does not touch id, and this assignment replaces it, so the id-reporting
            // sequence continues unchanged.
            id = R.id.faqButton;
            TextView faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.firstTopImg;
            ImageView firstTopImg = ViewBindings.findChildViewById(rootView, id);
            if (firstTopImg == null) {
                break missingId;
            }

            id = R.id.fortuneAppNaviButton;
            TextView fortuneAppNaviButton = ViewBindings.findChildViewById(rootView, id);
            if (fortuneAppNaviButton == null) {
                break missingId;
            }

            id = R.id.fortuneTellerButton;
            TextView fortuneTellerButton = ViewBindings.findChildViewById(rootView, id);
            if (fortuneTellerButton == null) {
                break missingId;
            }

            id = R.id.mainLinearLayout;
            LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLinearLayout == null) {
                break missingId;
            }

            id = R.id.motif18;
            ImageView motif18 = ViewBindings.findChildViewById(rootView, id);
            if (motif18 == null) {
                break missingId;
            }

            id = R.id.motifTitle1;
            ImageView motifTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (motifTitle1 == null) {
                break missingId;
            }

            id = R.id.myMotifLinearLayout;
            LinearLayout myMotifLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (myMotifLinearLayout == null) {
                break missingId;
            }

            id = R.id.naviCategoryList;
            LinearLayout naviCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (naviCategoryList == null) {
                break missingId;
            }

            id = R.id.naviCloseButton;
            Button naviCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (naviCloseButton == null) {
                break missingId;
            }

            id = R.id.navigation;
            LinearLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // The search covers the whole tree under the root, so this lookup succeeds wherever
            // the view sits, not only inside navigation.
            id = R.id.navigationAdditionalUpdateButton;
            TextView navigationAdditionalUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationAdditionalUpdateButton == null) {
                break missingId;
            }

            id = R.id.navigationCategoryButton;
            TextView navigationCategoryButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationCategoryButton == null) {
                break missingId;
            }

            id = R.id.navigationContractDescription;
            TextView navigationContractDescription = ViewBindings.findChildViewById(rootView, id);
            if (navigationContractDescription == null) {
                break missingId;
            }

            id = R.id.navigationFreeMenusButton;
            TextView navigationFreeMenusButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationFreeMenusButton == null) {
                break missingId;
            }

            id = R.id.navigationNewButton;
            TextView navigationNewButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationNewButton == null) {
                break missingId;
            }

            id = R.id.navigationOnayamiButton;
            TextView navigationOnayamiButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationOnayamiButton == null) {
                break missingId;
            }

            id = R.id.navigationPremiumButton;
            TextView navigationPremiumButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationPremiumButton == null) {
                break missingId;
            }

            id = R.id.navigationRankingButton;
            TextView navigationRankingButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationRankingButton == null) {
                break missingId;
            }

            id = R.id.navigationSeeThroughButton;
            TextView navigationSeeThroughButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationSeeThroughButton == null) {
                break missingId;
            }

            id = R.id.navigationSpecialButton;
            TextView navigationSpecialButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationSpecialButton == null) {
                break missingId;
            }

            id = R.id.navigationTarotButton;
            TextView navigationTarotButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationTarotButton == null) {
                break missingId;
            }

            id = R.id.navigationTopButton;
            TextView navigationTopButton = ViewBindings.findChildViewById(rootView, id);
            if (navigationTopButton == null) {
                break missingId;
            }

            // All ids in the noticeFreeMenu group are required. Hiding the group in the layout is
            // fine, because invisible and gone views are still found by id, but deleting any of
            // them makes bind throw.
            id = R.id.noticeFreeMenu;
            LinearLayout noticeFreeMenu = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu1;
            RelativeLayout noticeFreeMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu1 == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu1Icon;
            ImageView noticeFreeMenu1Icon = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu1Icon == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu1Notice;
            TextView noticeFreeMenu1Notice = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu1Notice == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu1Text;
            TextView noticeFreeMenu1Text = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu1Text == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu2;
            RelativeLayout noticeFreeMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu2 == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu2Icon;
            ImageView noticeFreeMenu2Icon = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu2Icon == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu2Notice;
            TextView noticeFreeMenu2Notice = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu2Notice == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenu2Text;
            TextView noticeFreeMenu2Text = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenu2Text == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenuBackgroundBottom;
            ImageView noticeFreeMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenuBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.noticeFreeMenuBackgroundHead;
            ImageView noticeFreeMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenuBackgroundHead == null) {
                break missingId;
            }

            // Must match the id with the doubled Menu. A corrected spelling in the layout alone
            // would leave this lookup empty and make bind throw here.
            id = R.id.noticeFreeMenuMenuBackgroundCenter;
            LinearLayout noticeFreeMenuMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (noticeFreeMenuMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.profileButton;
            TextView profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) {
                break missingId;
            }

            id = R.id.profileMeRelativeLayout;
            RelativeLayout profileMeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileMeRelativeLayout == null) {
                break missingId;
            }

            // Found regardless of its visibility. findViewById does not skip hidden views.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seeThroughGuidance1;
            ImageView seeThroughGuidance1 = ViewBindings.findChildViewById(rootView, id);
            if (seeThroughGuidance1 == null) {
                break missingId;
            }

            id = R.id.seeThroughGuidance2;
            ImageView seeThroughGuidance2 = ViewBindings.findChildViewById(rootView, id);
            if (seeThroughGuidance2 == null) {
                break missingId;
            }

            id = R.id.seeThroughSelectedMenu;
            Button seeThroughSelectedMenu = ViewBindings.findChildViewById(rootView, id);
            if (seeThroughSelectedMenu == null) {
                break missingId;
            }

            id = R.id.specifiedButton;
            TextView specifiedButton = ViewBindings.findChildViewById(rootView, id);
            if (specifiedButton == null) {
                break missingId;
            }

            id = R.id.subMenuLinearLayout;
            LinearLayout subMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (subMenuLinearLayout == null) {
                break missingId;
            }

            id = R.id.subRelativeLayout;
            RelativeLayout subRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (subRelativeLayout == null) {
                break missingId;
            }

            id = R.id.tarots1;
            ImageView tarots1 = ViewBindings.findChildViewById(rootView, id);
            if (tarots1 == null) {
                break missingId;
            }

            id = R.id.tarots2;
            ImageView tarots2 = ViewBindings.findChildViewById(rootView, id);
            if (tarots2 == null) {
                break missingId;
            }

            id = R.id.tarots3;
            ImageView tarots3 = ViewBindings.findChildViewById(rootView, id);
            if (tarots3 == null) {
                break missingId;
            }

            id = R.id.tarots4;
            ImageView tarots4 = ViewBindings.findChildViewById(rootView, id);
            if (tarots4 == null) {
                break missingId;
            }

            id = R.id.tarots5;
            ImageView tarots5 = ViewBindings.findChildViewById(rootView, id);
            if (tarots5 == null) {
                break missingId;
            }

            id = R.id.tarots6;
            ImageView tarots6 = ViewBindings.findChildViewById(rootView, id);
            if (tarots6 == null) {
                break missingId;
            }

            id = R.id.tarots7;
            ImageView tarots7 = ViewBindings.findChildViewById(rootView, id);
            if (tarots7 == null) {
                break missingId;
            }

            id = R.id.tarots8;
            ImageView tarots8 = ViewBindings.findChildViewById(rootView, id);
            if (tarots8 == null) {
                break missingId;
            }

            // Runs after tarots8 because digits precede letters in the lookup order. If tarots3
            // and tarotsFirst are both missing, the message names tarots3.
            id = R.id.tarotsFirst;
            ImageView tarotsFirst = ViewBindings.findChildViewById(rootView, id);
            if (tarotsFirst == null) {
                break missingId;
            }

            id = R.id.termsButton;
            TextView termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.titleRelativeLayout;
            RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleRelativeLayout == null) {
                break missingId;
            }

            id = R.id.topAdditionalUpdateMenu;
            LinearLayout topAdditionalUpdateMenu = ViewBindings.findChildViewById(rootView, id);
            if (topAdditionalUpdateMenu == null) {
                break missingId;
            }

            id = R.id.topAdditionalUpdateMenuBackgroundBottom;
            ImageView topAdditionalUpdateMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (topAdditionalUpdateMenuBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.topAdditionalUpdateMenuBackgroundCenter;
            LinearLayout topAdditionalUpdateMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topAdditionalUpdateMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topAdditionalUpdateMenuBackgroundHead;
            ImageView topAdditionalUpdateMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topAdditionalUpdateMenuBackgroundHead == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.topBarNavigationButton;
            Button topBarNavigationButton = ViewBindings.findChildViewById(rootView, id);
            if (topBarNavigationButton == null) {
                break missingId;
            }

            // Space views still need their ids: a spacer removed from the layout stops binding
            // here.
            id = R.id.topBarSpace1;
            Space topBarSpace1 = ViewBindings.findChildViewById(rootView, id);
            if (topBarSpace1 == null) {
                break missingId;
            }

            id = R.id.topBarSpace4;
            Space topBarSpace4 = ViewBindings.findChildViewById(rootView, id);
            if (topBarSpace4 == null) {
                break missingId;
            }

            id = R.id.topBarTitle;
            ImageView topBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (topBarTitle == null) {
                break missingId;
            }

            id = R.id.topBarUpdateButton;
            Button topBarUpdateButton = ViewBindings.findChildViewById(rootView, id);
            if (topBarUpdateButton == null) {
                break missingId;
            }

            id = R.id.topCategoryMenu;
            LinearLayout topCategoryMenu = ViewBindings.findChildViewById(rootView, id);
            if (topCategoryMenu == null) {
                break missingId;
            }

            id = R.id.topCategoryMenuBackgroundBottom;
            ImageView topCategoryMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (topCategoryMenuBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.topCategoryMenuBackgroundCenter;
            LinearLayout topCategoryMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topCategoryMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topCategoryMenuBackgroundHead;
            ImageView topCategoryMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topCategoryMenuBackgroundHead == null) {
                break missingId;
            }

            id = R.id.topCategoryMenuList;
            RelativeLayout topCategoryMenuList = ViewBindings.findChildViewById(rootView, id);
            if (topCategoryMenuList == null) {
                break missingId;
            }

            id = R.id.topDailyBackground;
            ImageView topDailyBackground = ViewBindings.findChildViewById(rootView, id);
            if (topDailyBackground == null) {
                break missingId;
            }

            // Guidelines are found like any other view, even though they are never drawn.
            id = R.id.topDailyGuideLine1;
            Guideline topDailyGuideLine1 = ViewBindings.findChildViewById(rootView, id);
            if (topDailyGuideLine1 == null) {
                break missingId;
            }

            id = R.id.topDailyGuideLine2;
            Guideline topDailyGuideLine2 = ViewBindings.findChildViewById(rootView, id);
            if (topDailyGuideLine2 == null) {
                break missingId;
            }

            id = R.id.topDailyGuideLine3;
            Guideline topDailyGuideLine3 = ViewBindings.findChildViewById(rootView, id);
            if (topDailyGuideLine3 == null) {
                break missingId;
            }

            id = R.id.topDailyGuideLine4;
            Guideline topDailyGuideLine4 = ViewBindings.findChildViewById(rootView, id);
            if (topDailyGuideLine4 == null) {
                break missingId;
            }

            id = R.id.topDailyShowNext;
            TextView topDailyShowNext = ViewBindings.findChildViewById(rootView, id);
            if (topDailyShowNext == null) {
                break missingId;
            }

            id = R.id.topDailyText;
            TextView topDailyText = ViewBindings.findChildViewById(rootView, id);
            if (topDailyText == null) {
                break missingId;
            }

            // The cast target is ConstraintLayout, so the view with this id must be a
            // ConstraintLayout or a subclass; a RelativeLayout under this id throws
            // ClassCastException.
            id = R.id.topDailyTextRelativeLayout;
            ConstraintLayout topDailyTextRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (topDailyTextRelativeLayout == null) {
                break missingId;
            }

            id = R.id.topFreeBasicFortuneButton1;
            ImageView topFreeBasicFortuneButton1 = ViewBindings.findChildViewById(rootView, id);
            if (topFreeBasicFortuneButton1 == null) {
                break missingId;
            }

            id = R.id.topFreeBasicFortuneButton2;
            ImageView topFreeBasicFortuneButton2 = ViewBindings.findChildViewById(rootView, id);
            if (topFreeBasicFortuneButton2 == null) {
                break missingId;
            }

            id = R.id.topFreeMenu;
            LinearLayout topFreeMenu = ViewBindings.findChildViewById(rootView, id);
            if (topFreeMenu == null) {
                break missingId;
            }

            id = R.id.topFreeMenuList;
            LinearLayout topFreeMenuList = ViewBindings.findChildViewById(rootView, id);
            if (topFreeMenuList == null) {
                break missingId;
            }

            id = R.id.topGifMenuAnimationGif;
            ImageView topGifMenuAnimationGif = ViewBindings.findChildViewById(rootView, id);
            if (topGifMenuAnimationGif == null) {
                break missingId;
            }

            id = R.id.topGitMenuRecommendWord1;
            TextView topGitMenuRecommendWord1 = ViewBindings.findChildViewById(rootView, id);
            if (topGitMenuRecommendWord1 == null) {
                break missingId;
            }

            id = R.id.topGitMenuRecommendWord2;
            TextView topGitMenuRecommendWord2 = ViewBindings.findChildViewById(rootView, id);
            if (topGitMenuRecommendWord2 == null) {
                break missingId;
            }

            id = R.id.topNewMenu;
            LinearLayout topNewMenu = ViewBindings.findChildViewById(rootView, id);
            if (topNewMenu == null) {
                break missingId;
            }

            id = R.id.topNewMenuBackgroundBottom;
            ImageView topNewMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (topNewMenuBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.topNewMenuBackgroundCenter;
            LinearLayout topNewMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topNewMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topNewMenuBackgroundHead;
            ImageView topNewMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topNewMenuBackgroundHead == null) {
                break missingId;
            }

            // The four buttons of this group are checked after the container, in the order
            // Button1, Button2, Button3, Reflesh.
            id = R.id.topOnayami;
            RelativeLayout topOnayami = ViewBindings.findChildViewById(rootView, id);
            if (topOnayami == null) {
                break missingId;
            }

            id = R.id.topOnayamiBackground;
            ImageView topOnayamiBackground = ViewBindings.findChildViewById(rootView, id);
            if (topOnayamiBackground == null) {
                break missingId;
            }

            id = R.id.topOnayamiButton1;
            Button topOnayamiButton1 = ViewBindings.findChildViewById(rootView, id);
            if (topOnayamiButton1 == null) {
                break missingId;
            }

            id = R.id.topOnayamiButton2;
            Button topOnayamiButton2 = ViewBindings.findChildViewById(rootView, id);
            if (topOnayamiButton2 == null) {
                break missingId;
            }

            id = R.id.topOnayamiButton3;
            Button topOnayamiButton3 = ViewBindings.findChildViewById(rootView, id);
            if (topOnayamiButton3 == null) {
                break missingId;
            }

            id = R.id.topOnayamiRefleshButton;
            Button topOnayamiRefleshButton = ViewBindings.findChildViewById(rootView, id);
            if (topOnayamiRefleshButton == null) {
                break missingId;
            }

            id = R.id.topPremiumMenu;
            LinearLayout topPremiumMenu = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenu == null) {
                break missingId;
            }

            id = R.id.topPremiumMenuBackgroundCenter;
            // Cast to RelativeLayout, unlike the other BackgroundCenter lookups, which expect
            // LinearLayout.
            RelativeLayout topPremiumMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topPremiumMenuBackgroundHead;
            ImageView topPremiumMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenuBackgroundHead == null) {
                break missingId;
            }

            id = R.id.topPremiumMenuLife;
            LinearLayout topPremiumMenuLife = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenuLife == null) {
                break missingId;
            }

            id = R.id.topPremiumMenuLove;
            LinearLayout topPremiumMenuLove = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenuLove == null) {
                break missingId;
            }

            id = R.id.topPremiumMenuMarriage;
            LinearLayout topPremiumMenuMarriage = ViewBindings.findChildViewById(rootView, id);
            if (topPremiumMenuMarriage == null) {
                break missingId;
            }

            id = R.id.topRankingMenu;
            LinearLayout topRankingMenu = ViewBindings.findChildViewById(rootView, id);
            if (topRankingMenu == null) {
                break missingId;
            }

            id = R.id.topRankingMenuBackgroundCenter;
            LinearLayout topRankingMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topRankingMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topRankingMenuBackgroundHead;
            ImageView topRankingMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topRankingMenuBackgroundHead == null) {
                break missingId;
            }

            // topSeeThrough is looked up before the underscored ids, because the shorter id is a
            // prefix of them.
            id = R.id.topSeeThrough;
            ImageView topSeeThrough = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough == null) {
                break missingId;
            }

            // The first of the underscored ids. The local and the field drop the underscore, but
            // the R.id constant keeps it.
            id = R.id.topSeeThrough1_1;
            ImageView topSeeThrough11 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough11 == null) {
                break missingId;
            }

            // Checked right after 1_1, because 1_10 continues with the digit 0 at the point where
            // 1_1 ends.
            id = R.id.topSeeThrough1_10;
            ImageView topSeeThrough110 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough110 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_11;
            ImageView topSeeThrough111 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough111 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_12;
            ImageView topSeeThrough112 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough112 == null) {
                break missingId;
            }

            // 1_2 is reached only after all of 1_1 and 1_10 to 1_12. If 1_2 and 1_11 are both
            // missing, the message names 1_11.
            id = R.id.topSeeThrough1_2;
            ImageView topSeeThrough12 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough12 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_3;
            ImageView topSeeThrough13 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough13 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_4;
            ImageView topSeeThrough14 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough14 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_5;
            ImageView topSeeThrough15 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough15 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_6;
            ImageView topSeeThrough16 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough16 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_7;
            ImageView topSeeThrough17 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough17 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_8;
            ImageView topSeeThrough18 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough18 == null) {
                break missingId;
            }

            id = R.id.topSeeThrough1_9;
            ImageView topSeeThrough19 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThrough19 == null) {
                break missingId;
            }

            id = R.id.topSeeThroughAnimationArea;
            ConstraintLayout topSeeThroughAnimationArea = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughAnimationArea == null) {
                break missingId;
            }

            id = R.id.topSeeThroughAnimationLight;
            ImageView topSeeThroughAnimationLight = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughAnimationLight == null) {
                break missingId;
            }

            id = R.id.topSeeThroughAnimationLight2;
            ImageView topSeeThroughAnimationLight2 = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughAnimationLight2 == null) {
                break missingId;
            }

            id = R.id.topSeeThroughAnimationSelectMenuList;
            LinearLayout topSeeThroughAnimationSelectMenuList = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughAnimationSelectMenuList == null) {
                break missingId;
            }

            id = R.id.topSeeThroughBlack;
            ImageView topSeeThroughBlack = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughBlack == null) {
                break missingId;
            }

            id = R.id.topSeeThroughHead;
            ImageView topSeeThroughHead = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughHead == null) {
                break missingId;
            }

            id = R.id.topSeeThroughMain;
            RelativeLayout topSeeThroughMain = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughMain == null) {
                break missingId;
            }

            id = R.id.topSeeThroughStart;
            ImageView topSeeThroughStart = ViewBindings.findChildViewById(rootView, id);
            if (topSeeThroughStart == null) {
                break missingId;
            }

            id = R.id.topSpecialMenu;
            LinearLayout topSpecialMenu = ViewBindings.findChildViewById(rootView, id);
            if (topSpecialMenu == null) {
                break missingId;
            }

            id = R.id.topSpecialMenuBackgroundBottom;
            ImageView topSpecialMenuBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
            if (topSpecialMenuBackgroundBottom == null) {
                break missingId;
            }

            id = R.id.topSpecialMenuBackgroundCenter;
            LinearLayout topSpecialMenuBackgroundCenter = ViewBindings.findChildViewById(rootView, id);
            if (topSpecialMenuBackgroundCenter == null) {
                break missingId;
            }

            id = R.id.topSpecialMenuBackgroundHead;
            ImageView topSpecialMenuBackgroundHead = ViewBindings.findChildViewById(rootView, id);
            if (topSpecialMenuBackgroundHead == null) {
                break missingId;
            }

            // Starts the tarot group, which follows the same shape as the see-through group
            // checked above.
            id = R.id.topTarotAnimationArea;
            ConstraintLayout topTarotAnimationArea = ViewBindings.findChildViewById(rootView, id);
            if (topTarotAnimationArea == null) {
                break missingId;
            }

            id = R.id.topTarotAnimationSelectMenuList;
            LinearLayout topTarotAnimationSelectMenuList = ViewBindings.findChildViewById(rootView, id);
            if (topTarotAnimationSelectMenuList == null) {
                break missingId;
            }

            id = R.id.topTarotBack;
            ImageView topTarotBack = ViewBindings.findChildViewById(rootView, id);
            if (topTarotBack == null) {
                break missingId;
            }

            id = R.id.topTarotBackBlack;
            ImageView topTarotBackBlack = ViewBindings.findChildViewById(rootView, id);
            if (topTarotBackBlack == null) {
                break missingId;
            }

            id = R.id.topTarotGuidance1;
            ImageView topTarotGuidance1 = ViewBindings.findChildViewById(rootView, id);
            if (topTarotGuidance1 == null) {
                break missingId;
            }

            id = R.id.topTarotGuidance2;
            ImageView topTarotGuidance2 = ViewBindings.findChildViewById(rootView, id);
            if (topTarotGuidance2 == null) {
                break missingId;
            }

            id = R.id.topTarotHead;
            ImageView topTarotHead = ViewBindings.findChildViewById(rootView, id);
            if (topTarotHead == null) {
                break missingId;
            }

            id = R.id.topTarotMain;
            RelativeLayout topTarotMain = ViewBindings.findChildViewById(rootView, id);
            if (topTarotMain == null) {
                break missingId;
            }

            // The only tarot view typed as Button. A view of another class under this id throws
            // ClassCastException.
            id = R.id.topTarotSelectedMenu;
            Button topTarotSelectedMenu = ViewBindings.findChildViewById(rootView, id);
            if (topTarotSelectedMenu == null) {
                break missingId;
            }

            id = R.id.topVariousAppraisalHistoryButton;
            ImageView topVariousAppraisalHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (topVariousAppraisalHistoryButton == null) {
                break missingId;
            }

            id = R.id.topVariousOsusumeButton;
            ImageView topVariousOsusumeButton = ViewBindings.findChildViewById(rootView, id);
            if (topVariousOsusumeButton == null) {
                break missingId;
            }

            id = R.id.topVariousProfileButton;
            ImageView topVariousProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (topVariousProfileButton == null) {
                break missingId;
            }

            // Distinct from topVariousTellerInfoButton, which is checked next. Both ids must be
            // present.
            id = R.id.topVariousTelingInfoButton;
            ImageView topVariousTelingInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (topVariousTelingInfoButton == null) {
                break missingId;
            }

            // This is the last lookup; passing it means every required view was found.
            id = R.id.topVariousTellerInfoButton;
            ImageView topVariousTellerInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (topVariousTellerInfoButton == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The root is cast again for the rootView
            // parameter, and drawer is passed as well, so the two constructor arguments refer to
            // one object.
            return new ActivityTopBinding((DrawerLayout) rootView, LifeButton, LifeLayout,
                    LoveButton, LoveLayout, MarriageButton, MarriageLayout, advertising1,
                    advertising2, appraisalHistoryButton, category0, category1, category10,
                    category11, category12, category2, category3, category4, category5, category6,
                    category7, category8, category9, contactUsButton, divinationIntroductionButton,
                    drawer, faqButton, firstTopImg, fortuneAppNaviButton, fortuneTellerButton,
                    mainLinearLayout, motif18, motifTitle1, myMotifLinearLayout, naviCategoryList,
                    naviCloseButton, navigation, navigationAdditionalUpdateButton,
                    navigationCategoryButton, navigationContractDescription,
                    navigationFreeMenusButton, navigationNewButton, navigationOnayamiButton,
                    navigationPremiumButton, navigationRankingButton, navigationSeeThroughButton,
                    navigationSpecialButton, navigationTarotButton, navigationTopButton,
                    noticeFreeMenu, noticeFreeMenu1, noticeFreeMenu1Icon, noticeFreeMenu1Notice,
                    noticeFreeMenu1Text, noticeFreeMenu2, noticeFreeMenu2Icon,
                    noticeFreeMenu2Notice, noticeFreeMenu2Text, noticeFreeMenuBackgroundBottom,
                    noticeFreeMenuBackgroundHead, noticeFreeMenuMenuBackgroundCenter, profileButton,
                    profileMeRelativeLayout, progressBar, scrollView, seeThroughGuidance1,
                    seeThroughGuidance2, seeThroughSelectedMenu, specifiedButton, subMenuLinearLayout,
                    subRelativeLayout, tarots1, tarots2, tarots3, tarots4, tarots5, tarots6, tarots7,
                    tarots8, tarotsFirst, termsButton, titleRelativeLayout, topAdditionalUpdateMenu,
                    topAdditionalUpdateMenuBackgroundBottom, topAdditionalUpdateMenuBackgroundCenter,
                    topAdditionalUpdateMenuBackgroundHead, topBar, topBarNavigationButton,
                    topBarSpace1, topBarSpace4, topBarTitle, topBarUpdateButton, topCategoryMenu,
                    topCategoryMenuBackgroundBottom, topCategoryMenuBackgroundCenter,
                    topCategoryMenuBackgroundHead, topCategoryMenuList, topDailyBackground,
                    topDailyGuideLine1, topDailyGuideLine2, topDailyGuideLine3, topDailyGuideLine4,
                    topDailyShowNext, topDailyText, topDailyTextRelativeLayout,
                    topFreeBasicFortuneButton1, topFreeBasicFortuneButton2, topFreeMenu,
                    topFreeMenuList, topGifMenuAnimationGif, topGitMenuRecommendWord1,
                    topGitMenuRecommendWord2, topNewMenu, topNewMenuBackgroundBottom,
                    topNewMenuBackgroundCenter, topNewMenuBackgroundHead, topOnayami,
                    topOnayamiBackground, topOnayamiButton1, topOnayamiButton2, topOnayamiButton3,
                    topOnayamiRefleshButton, topPremiumMenu, topPremiumMenuBackgroundCenter,
                    topPremiumMenuBackgroundHead, topPremiumMenuLife, topPremiumMenuLove,
                    topPremiumMenuMarriage, topRankingMenu, topRankingMenuBackgroundCenter,
                    topRankingMenuBackgroundHead, topSeeThrough, topSeeThrough11, topSeeThrough110,
                    topSeeThrough111, topSeeThrough112, topSeeThrough12, topSeeThrough13,
                    topSeeThrough14, topSeeThrough15, topSeeThrough16, topSeeThrough17,
                    topSeeThrough18, topSeeThrough19, topSeeThroughAnimationArea,
                    topSeeThroughAnimationLight, topSeeThroughAnimationLight2,
                    topSeeThroughAnimationSelectMenuList, topSeeThroughBlack, topSeeThroughHead,
                    topSeeThroughMain, topSeeThroughStart, topSpecialMenu,
                    topSpecialMenuBackgroundBottom, topSpecialMenuBackgroundCenter,
                    topSpecialMenuBackgroundHead, topTarotAnimationArea,
                    topTarotAnimationSelectMenuList, topTarotBack, topTarotBackBlack,
                    topTarotGuidance1, topTarotGuidance2, topTarotHead, topTarotMain,
                    topTarotSelectedMenu, topVariousAppraisalHistoryButton,
                    topVariousOsusumeButton, topVariousProfileButton, topVariousTelingInfoButton,
                    topVariousTellerInfoButton);
        }
        // Only reached through a break, so id holds the first id that was not found.
        // getResourceName gives the package:type/entry form, for example
        // jp.co.jalralio.gushinori:id/LifeButton when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name. The exception leaves
        // bind, and inflate when called through it, uncaught, so the caller that inflates or binds
        // receives it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
