/*
 * Builds one ViewBinding for an activity's already-inflated content, choosing the layout by the
 * integer index fixed at construction. The class is itself a function from ComponentActivity to
 * ViewBinding, so callers keep an instance and invoke it with the activity once its root view
 * exists. Each branch gets the root from ActivityRoots.root, looks up each required child by
 * resource id, casts the root to the layout's top-level class and passes the views to that
 * binding's constructor. If any required id is absent, the call ends with a NullPointerException
 * naming it; a root of another class ends it with a ClassCastException.
 */
package app.binding

import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.base.ActivityRoots
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.mx.oblenex.MXVideoStd
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityAnalyzeBinding
import com.wangjie.qkjielv.databinding.ActivityBgAddBinding
import com.wangjie.qkjielv.databinding.ActivityBgHistoryBinding
import com.wangjie.qkjielv.databinding.ActivityBpAddBinding
import com.wangjie.qkjielv.databinding.ActivityBpHistoryBinding
import com.wangjie.qkjielv.databinding.ActivityCardBinding
import com.wangjie.qkjielv.databinding.ActivityDdjDetailBinding
import com.wangjie.qkjielv.databinding.ActivityDdjListBinding
import com.wangjie.qkjielv.databinding.ActivityFoodListBinding
import com.wangjie.qkjielv.databinding.ActivityHealthRecordBinding
import com.wangjie.qkjielv.databinding.ActivityHrAddBinding
import com.wangjie.qkjielv.databinding.ActivityHrCheckBinding
import com.wangjie.qkjielv.databinding.ActivityHrHistoryBinding
import com.wangjie.qkjielv.databinding.ActivityInfoBinding
import com.wangjie.qkjielv.databinding.ActivityScience1ContentBinding
import com.wangjie.qkjielv.databinding.ActivityScience2ContentBinding
import com.wangjie.qkjielv.databinding.ActivityScience3ContentBinding
import com.wangjie.qkjielv.databinding.ActivityWeightAnalyzeBinding
import com.wangjie.qkjielv.databinding.ActivityWeightRecordBinding
import com.wangjie.qkjielv.databinding.ActivityXueweiListBinding
import com.wangjie.qkjielv.databinding.ActivityXueweiWebviewBinding

/** 인덱스에 따라 액티비티의 루트 뷰를 해당 ViewBinding에 바인딩한다. 0..20 이외의 값은 ActivityXueweiListBinding. */
class ActivityBindingFactory(val index: Int) : (ComponentActivity) -> ViewBinding {
    /**
     * Evaluates the when on every call and stores nothing, so each invocation repeats all lookups
     * against the activity's current root. Only index picks the branch. For example,
     * ActivityBindingFactory(7).invoke(activity) returns an ActivityFoodListBinding, while 21 or
     * -1 falls through to else. The declared result is the ViewBinding interface, so callers cast
     * it to the concrete binding that belongs to their index.
     */
    override fun invoke(activity: ComponentActivity): ViewBinding = when (index) {
    // Index 0 binds ActivityBgAddBinding. Lookups run in source order and the first absent id
    // throws, so the message names only that id even when later ids are also absent.
    0 -> {
        // The root serves two purposes: it is the base every findChildViewById call searches, and
        // its resources turn an id into a readable name for the error message.
        val root = ActivityRoots.root(activity)
        // findChildViewById searches the root's children and returns null when no descendant has
        // the id. Only then does the elvis branch call getResourceName to build the message, so
        // the name lookup costs nothing on success.
        val bgAddBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        // The result is thrown away. This line only requires main_content to exist, so the branch
        // fails here for a layout without it, even though the binding never receives that view.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.main_content)}")
        // The root is cast instead of looked up because findChildViewById searches below the root
        // and cannot match the root view itself. The cast runs after the back and main_content
        // checks, so an absent id there is reported before any ClassCastException about the root
        // class.
        val bgAddScroll = (root as NestedScrollView)
        // The variable's declared class fixes what the generic lookup returns; if submit were
        // declared as some other view class in the layout, this assignment would throw
        // ClassCastException rather than return null.
        val bgAddSubmit = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.submit) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.submit)}")
        val bgAddTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val bgAddTvMeal = ViewBindings.findChildViewById<TextView>(root, R.id.meal_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.meal_text)}")
        val bgAddTvTime = ViewBindings.findChildViewById<TextView>(root, R.id.time_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.time_text)}")
        val bgAddTvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.title_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_text)}")
        val bgAddWheel = ViewBindings.findChildViewById<WheelView>(root, R.id.wheel_view) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.wheel_view)}")
        // The scroll root fills two constructor slots, the binding's root and its own scroll
        // field, so both refer to the same NestedScrollView. Arguments must follow the
        // constructor's parameter order; meal, time and title are all TextView, so swapping them
        // still compiles but binds the wrong fields.
        ActivityBgAddBinding(
            bgAddScroll,
            bgAddBack,
            bgAddScroll,
            bgAddSubmit,
            bgAddTitleBar,
            bgAddTvMeal,
            bgAddTvTime,
            bgAddTvTitle,
            bgAddWheel,
        )
    }
    // Index 1 binds ActivityBgHistoryBinding. The RecyclerView comes from bg_list and the
    // top_layout RelativeLayout is passed on as well.
    1 -> {
        val root = ActivityRoots.root(activity)
        val bgHistoryBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val bgHistoryBai = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_layout)}")
        val bgHistoryTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val bgHistoryList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.bg_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_list)}")
        // Here the ConstraintLayout cast sits inside the argument list, so a wrong root class is
        // reported only after all four child lookups have succeeded.
        ActivityBgHistoryBinding(
            root as ConstraintLayout,
            bgHistoryBack,
            bgHistoryBai,
            bgHistoryTitleBar,
            bgHistoryList,
        )
    }
    // Index 2 repeats the steps of index 0 and adds a second picker. R.id constants are app-wide,
    // so back, submit, title_bar and the text ids resolve inside whichever layout the current root
    // holds.
    2 -> {
        val root = ActivityRoots.root(activity)
        val bpAddBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.main_content)}")
        val bpAddScroll = (root as NestedScrollView)
        val bpAddSubmit = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.submit) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.submit)}")
        val bpAddTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val bpAddTvMeal = ViewBindings.findChildViewById<TextView>(root, R.id.meal_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.meal_text)}")
        val bpAddTvTime = ViewBindings.findChildViewById<TextView>(root, R.id.time_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.time_text)}")
        val bpAddTvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.title_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_text)}")
        // The two pickers differ only by id (wheel_view and wheel_view2). Both are WheelView, so
        // swapping them in the constructor call would compile and silently bind the wrong picker
        // to each field.
        val bpAddWheel1 = ViewBindings.findChildViewById<WheelView>(root, R.id.wheel_view) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.wheel_view)}")
        val bpAddWheel2 = ViewBindings.findChildViewById<WheelView>(root, R.id.wheel_view2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.wheel_view2)}")
        ActivityBpAddBinding(
            bpAddScroll,
            bpAddBack,
            bpAddScroll,
            bpAddSubmit,
            bpAddTitleBar,
            bpAddTvMeal,
            bpAddTvTime,
            bpAddTvTitle,
            bpAddWheel1,
            bpAddWheel2,
        )
    }
    // Index 3 binds ActivityBpHistoryBinding. It uses bp_list for the RecyclerView and otherwise
    // performs the same lookups, with the same root cast, as index 1.
    3 -> {
        val root = ActivityRoots.root(activity)
        val bpHistoryBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val bpHistoryBai = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_layout)}")
        val bpHistoryTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val bpHistoryList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.bp_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bp_list)}")
        ActivityBpHistoryBinding(
            root as ConstraintLayout,
            bpHistoryBack,
            bpHistoryBai,
            bpHistoryTitleBar,
            bpHistoryList,
        )
    }
    // Index 4 binds ActivityCardBinding. Its back button is looked up under card_back rather than
    // back, so a layout that only declares back fails on the first lookup.
    4 -> {
        val root = ActivityRoots.root(activity)
        val cardBack = ViewBindings.findChildViewById<ImageView>(root, R.id.card_back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_back)}")
        // This cast runs before the remaining lookups. A root that is not a RelativeLayout
        // therefore throws ClassCastException before card_number through card_user_img are
        // checked.
        val cardMain = (root as RelativeLayout)
        val cardNumber = ViewBindings.findChildViewById<TextView>(root, R.id.card_number) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_number)}")
        val cardPhone = ViewBindings.findChildViewById<TextView>(root, R.id.card_phone) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_phone)}")
        val cardType = ViewBindings.findChildViewById<TextView>(root, R.id.card_type) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_type)}")
        val cardUserImg = ViewBindings.findChildViewById<ImageView>(root, R.id.card_user_img) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.card_user_img)}")
        // cardMain is passed twice, once as the binding root and once as its own main field,
        // followed by the five child views in constructor order.
        ActivityCardBinding(
            cardMain,
            cardBack,
            cardMain,
            cardNumber,
            cardPhone,
            cardType,
            cardUserImg,
        )
    }
    // Index 5 binds ActivityDdjDetailBinding around an MXVideoStd video view. The title_bar lookup
    // supplies the app bar argument.
    5 -> {
        val root = ActivityRoots.root(activity)
        val ddjDetailBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val ddjDetailMain = (root as ConstraintLayout)
        // The view under ddj_video must be an MXVideoStd instance; a plain view with that id would
        // pass the null check and then throw ClassCastException when assigned.
        val ddjDetailVideo = ViewBindings.findChildViewById<MXVideoStd>(root, R.id.ddj_video) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ddj_video)}")
        val ddjDetailAppBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        ActivityDdjDetailBinding(
            ddjDetailMain,
            ddjDetailBack,
            ddjDetailVideo,
            ddjDetailAppBar,
        )
    }
    // Index 6 binds ActivityDdjListBinding on a ConstraintLayout root. Its constructor receives
    // the root, back, the app bar and the ddj_list RecyclerView.
    6 -> {
        val root = ActivityRoots.root(activity)
        val ddjListBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val ddjListMain = (root as ConstraintLayout)
        // ddj_list_title is required but not handed to the binding. The lookup only guards that
        // the layout contains a LinearLayout with this id.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.ddj_list_title) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ddj_list_title)}")
        val ddjListAppBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val ddjListList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.ddj_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ddj_list)}")
        ActivityDdjListBinding(
            ddjListMain,
            ddjListBack,
            ddjListAppBar,
            ddjListList,
        )
    }
    // Index 7 binds ActivityFoodListBinding from a TabLayout and a ViewPager2. The else branch
    // performs the same lookups, with the same ids and classes, for ActivityXueweiListBinding.
    7 -> {
        val root = ActivityRoots.root(activity)
        val foodBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val foodMain = (root as ConstraintLayout)
        val foodAppBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val foodTab = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tab_layout)}")
        val foodViewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_pager)}")
        ActivityFoodListBinding(
            foodMain,
            foodBack,
            foodAppBar,
            foodTab,
            foodViewPager,
        )
    }
    // Index 8 binds ActivityHrHistoryBinding with hr_list as its RecyclerView. Apart from that, it
    // mirrors indices 1 and 3, including the late ConstraintLayout cast.
    8 -> {
        val root = ActivityRoots.root(activity)
        val hrHistoryBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val hrHistoryBai = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_layout)}")
        val hrHistoryTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val hrHistoryList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.hr_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_list)}")
        ActivityHrHistoryBinding(
            root as ConstraintLayout,
            hrHistoryBack,
            hrHistoryBai,
            hrHistoryTitleBar,
            hrHistoryList,
        )
    }
    // Index 9 binds ActivityAnalyzeBinding, the largest branch: twenty-seven lookups, of which
    // twenty reach the constructor and seven only assert that a view exists.
    9 -> {
        val root = ActivityRoots.root(activity)
        val analyzeBgShare = ViewBindings.findChildViewById<ImageView>(root, R.id.bg_share) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_share)}")
        val analyzeBgLine = ViewBindings.findChildViewById<LineChart>(root, R.id.bg_line) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_line)}")
        val analyzeWeightShare = ViewBindings.findChildViewById<ImageView>(root, R.id.weight_share) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_share)}")
        val analyzeWeightLine = ViewBindings.findChildViewById<LineChart>(root, R.id.weight_line) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_line)}")
        val analyzeHrShare = ViewBindings.findChildViewById<ImageView>(root, R.id.hr_share) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_share)}")
        val analyzeHrLine = ViewBindings.findChildViewById<LineChart>(root, R.id.hr_line) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_line)}")
        val analyzeBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        // bg_icon, bp_icon and weight_icon are presence checks only and never reach the binding.
        ViewBindings.findChildViewById<ImageView>(root, R.id.bg_icon) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_icon)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.bp_icon) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bp_icon)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.weight_icon) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_icon)}")
        val analyzeBgLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.bg_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_layout)}")
        val analyzeWeightLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.weight_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_layout)}")
        val analyzeHrLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.hr_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_layout)}")
        // Each of the three headers is only checked, while the container that follows it is kept
        // and passed on.
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.bg_header) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_header)}")
        val analyzeBgContainer = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.bg_container) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_container)}")
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.weight_header) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_header)}")
        val analyzeWeightContainer = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.weight_container) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_container)}")
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.hr_header) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_header)}")
        val analyzeHrContainer = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.hr_container) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_container)}")
        val analyzeMainTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        // The analyze layout holds three lists under the same ids the history branches use:
        // bg_list (index 1), bp_list (index 3) and hr_list (index 8).
        val analyzeBgList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.bg_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_list)}")
        val analyzeBpList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.bp_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bp_list)}")
        val analyzeHrList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.hr_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_list)}")
        // unit_text is required but discarded. The three weight text views after it are the last
        // values the constructor needs.
        ViewBindings.findChildViewById<TextView>(root, R.id.unit_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.unit_text)}")
        val analyzeTvWeight = ViewBindings.findChildViewById<TextView>(root, R.id.weight_value) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_value)}")
        val analyzeTvWeightChange = ViewBindings.findChildViewById<TextView>(root, R.id.weight_change) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_change)}")
        val analyzeTvWeightType = ViewBindings.findChildViewById<TextView>(root, R.id.weight_type) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_type)}")
        // Twenty-one arguments: the NestedScrollView root, then the twenty kept views in
        // constructor order. For example, analyzeBack is the seventh lookup and the eighth
        // argument. The ImageView, LineChart and RecyclerView groups repeat classes, so
        // misordering them still compiles.
        ActivityAnalyzeBinding(
            root as NestedScrollView,
            analyzeBgShare,
            analyzeBgLine,
            analyzeWeightShare,
            analyzeWeightLine,
            analyzeHrShare,
            analyzeHrLine,
            analyzeBack,
            analyzeBgLayout,
            analyzeWeightLayout,
            analyzeHrLayout,
            analyzeBgContainer,
            analyzeWeightContainer,
            analyzeHrContainer,
            analyzeMainTitleBar,
            analyzeBgList,
            analyzeBpList,
            analyzeHrList,
            analyzeTvWeight,
            analyzeTvWeightChange,
            analyzeTvWeightType,
        )
    }
    // Indices 10 and 11 skip the manual lookups and call the generated
    // ActivityHealthRecordBinding.bind on the root, which runs that layout's own required-view
    // checks. Both indices therefore return the same binding class.
    10 -> {
        ActivityHealthRecordBinding.bind(ActivityRoots.root(activity))
    }
    // This is the same call as index 10, so callers passing 11 receive an
    // ActivityHealthRecordBinding too.
    11 -> {
        ActivityHealthRecordBinding.bind(ActivityRoots.root(activity))
    }
    // Index 12 binds ActivityHrAddBinding with the same ids, classes and argument layout as index
    // 0. The NestedScrollView root is again passed as both root and scroll field.
    12 -> {
        val root = ActivityRoots.root(activity)
        val hrAddBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.main_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.main_content)}")
        val hrAddScroll = (root as NestedScrollView)
        val hrAddSubmit = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.submit) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.submit)}")
        val hrAddTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val hrAddTvMeal = ViewBindings.findChildViewById<TextView>(root, R.id.meal_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.meal_text)}")
        val hrAddTvTime = ViewBindings.findChildViewById<TextView>(root, R.id.time_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.time_text)}")
        val hrAddTvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.title_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_text)}")
        val hrAddWheel = ViewBindings.findChildViewById<WheelView>(root, R.id.wheel_view) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.wheel_view)}")
        ActivityHrAddBinding(
            hrAddScroll,
            hrAddBack,
            hrAddScroll,
            hrAddSubmit,
            hrAddTitleBar,
            hrAddTvMeal,
            hrAddTvTime,
            hrAddTvTitle,
            hrAddWheel,
        )
    }
    // Index 13 binds ActivityHrCheckBinding. Seven lookups run, but only back, hr_check_result and
    // hr_check_start reach the constructor alongside the root.
    13 -> {
        val root = ActivityRoots.root(activity)
        val hrCheckBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val hrCheckBai = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.hr_check_result) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_check_result)}")
        val hrCheckStart = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.hr_check_start) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_check_start)}")
        // hr_check_tip, title_bar, hr_check_hint and tip_text are presence checks only. Their
        // failure still aborts the call even though the binding never stores them.
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.hr_check_tip) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_check_tip)}")
        ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.hr_check_hint) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.hr_check_hint)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.tip_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tip_text)}")
        // The ConstraintLayout cast runs inside the argument list, after all seven lookups have
        // succeeded.
        ActivityHrCheckBinding(
            root as ConstraintLayout,
            hrCheckBack,
            hrCheckBai,
            hrCheckStart,
        )
    }
    // Index 14 binds ActivityInfoBinding. Of its twenty-five lookups, fourteen feed the
    // constructor and eleven, such as the four info_goto images and the content texts, only assert
    // presence.
    14 -> {
        val root = ActivityRoots.root(activity)
        val infoBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.info_goto_ddj) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_goto_ddj)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.info_goto_food) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_goto_food)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.info_goto_science) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_goto_science)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.info_goto_xwfs) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_goto_xwfs)}")
        // Here main_content must be a ConstraintLayout separate from the root. In indices 0, 2 and
        // 12 the same id is looked up as a LinearLayout, so the class argument has to match the
        // current layout.
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.main_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.main_content)}")
        // The cast follows six lookups, so an absent back, info_goto image or main_content is
        // reported before a wrong root class would be.
        val infoMain = (root as ConstraintLayout)
        val infoMainDdj = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.info_main_ddj) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_main_ddj)}")
        val infoMainTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.info_main_header) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_main_header)}")
        val infoMainFood = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.info_main_food) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_main_food)}")
        val infoMainScience = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.info_main_science) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_main_science)}")
        val infoMainXwfs = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.info_main_xwfs) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_main_xwfs)}")
        val infoTvDdj = ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_ddj) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_ddj)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_ddj_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_ddj_content)}")
        val infoTvFood = ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_food) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_food)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_food_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_food_content)}")
        val infoTvScience = ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_science) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_science)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_science_content) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_science_content)}")
        val infoTvXwfs = ViewBindings.findChildViewById<TextView>(root, R.id.info_tv_xwfs) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_tv_xwfs)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.tip_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tip_text)}")
        val infoTvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.info_title) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_title)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.info_subtitle) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.info_subtitle)}")
        val infoTvWeight = ViewBindings.findChildViewById<TextView>(root, R.id.weight_value) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_value)}")
        val infoTvWeightChange = ViewBindings.findChildViewById<TextView>(root, R.id.weight_change) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_change)}")
        val infoTvWeightType = ViewBindings.findChildViewById<TextView>(root, R.id.weight_type) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_type)}")
        // Sixteen arguments: infoMain is passed first and third, and the fourteen kept views fill
        // the remaining slots in constructor order.
        ActivityInfoBinding(
            infoMain,
            infoBack,
            infoMain,
            infoMainDdj,
            infoMainTitleBar,
            infoMainFood,
            infoMainScience,
            infoMainXwfs,
            infoTvDdj,
            infoTvFood,
            infoTvScience,
            infoTvXwfs,
            infoTvTitle,
            infoTvWeight,
            infoTvWeightChange,
            infoTvWeightType,
        )
    }
    // Indices 15 to 17 each check only science_content_follow and wrap the NestedScrollView root,
    // so their bindings expose nothing beyond the root view.
    15 -> {
        val root = ActivityRoots.root(activity)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.science_content_follow) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.science_content_follow)}")
        ActivityScience1ContentBinding(
            root as NestedScrollView,
        )
    }
    // This branch has the same check and cast as index 15; only the binding class differs.
    16 -> {
        val root = ActivityRoots.root(activity)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.science_content_follow) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.science_content_follow)}")
        ActivityScience2ContentBinding(
            root as NestedScrollView,
        )
    }
    // Index 17 runs the same science_content_follow check and produces
    // ActivityScience3ContentBinding.
    17 -> {
        val root = ActivityRoots.root(activity)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.science_content_follow) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.science_content_follow)}")
        ActivityScience3ContentBinding(
            root as NestedScrollView,
        )
    }
    // Index 18 binds ActivityWeightRecordBinding on a LinearLayout root. Eleven lookups run, seven
    // are passed on, and weight_icon plus the three layout containers are presence checks only.
    18 -> {
        val root = ActivityRoots.root(activity)
        val weightAddBack2 = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.weight_icon) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_icon)}")
        // This cast comes after the back and weight_icon checks and before the container checks,
        // so a wrong root class surfaces between those two groups.
        val weightAddMain2 = (root as LinearLayout)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.weight_input_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_input_layout)}")
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.weight_record_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_record_layout)}")
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.weight_time_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_time_layout)}")
        val weightAddTop = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_layout)}")
        val weightAddTitleBar2 = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val weightList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.weight_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_list)}")
        // circle_input and weight_input are both EditText, with now_time between them in the
        // constructor. Swapping the two inputs would compile but bind each field to the other
        // view.
        val wwiCircleWeight = ViewBindings.findChildViewById<EditText>(root, R.id.circle_input) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.circle_input)}")
        val wwiNowTime = ViewBindings.findChildViewById<TextView>(root, R.id.now_time) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.now_time)}")
        val wwiWeight = ViewBindings.findChildViewById<EditText>(root, R.id.weight_input) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_input)}")
        // Nine arguments: weightAddMain2 is passed as both root and main field, then the seven
        // kept views follow.
        ActivityWeightRecordBinding(
            weightAddMain2,
            weightAddBack2,
            weightAddMain2,
            weightAddTop,
            weightAddTitleBar2,
            weightList,
            wwiCircleWeight,
            wwiNowTime,
            wwiWeight,
        )
    }
    // Index 19 binds ActivityWeightAnalyzeBinding. weight_icon, weight_layout, weight_header and
    // unit_text are required but discarded. The chart comes from weight_chart, not the weight_line
    // id used in index 9.
    19 -> {
        val root = ActivityRoots.root(activity)
        val weightAnalyzeShare = ViewBindings.findChildViewById<ImageView>(root, R.id.weight_share) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_share)}")
        val weightAnalyzeBack2 = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<ImageView>(root, R.id.weight_icon) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_icon)}")
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.weight_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_layout)}")
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.weight_header) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_header)}")
        val weightAnalyzeTop = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.top_layout)}")
        val weightAnalyzeTitleBar2 = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val wwiList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.weight_list) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_list)}")
        ViewBindings.findChildViewById<TextView>(root, R.id.unit_text) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.unit_text)}")
        val wwiLine = ViewBindings.findChildViewById<LineChart>(root, R.id.weight_chart) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.weight_chart)}")
        // Seven arguments: the NestedScrollView root, then share, back, top, title bar, list and
        // chart. Share is looked up before back here, which matches its place in the constructor.
        ActivityWeightAnalyzeBinding(
            root as NestedScrollView,
            weightAnalyzeShare,
            weightAnalyzeBack2,
            weightAnalyzeTop,
            weightAnalyzeTitleBar2,
            wwiList,
            wwiLine,
        )
    }
    // Index 20 binds ActivityXueweiWebviewBinding. It takes a RoundCornerProgressBar from
    // progress_bar and a WebView from webview, while webview_layout is checked only.
    20 -> {
        val root = ActivityRoots.root(activity)
        val xueweiBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.webview_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.webview_layout)}")
        val xueweiProgress = ViewBindings.findChildViewById<RoundCornerProgressBar>(root, R.id.progress_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.progress_bar)}")
        val xueweiTitleBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val xueweiTvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.webview_title) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.webview_title)}")
        val xueweiWebview = ViewBindings.findChildViewById<WebView>(root, R.id.webview) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.webview)}")
        // The FrameLayout cast is the final step, reached only after all six child lookups have
        // succeeded.
        ActivityXueweiWebviewBinding(
            root as FrameLayout,
            xueweiBack,
            xueweiProgress,
            xueweiTitleBar,
            xueweiTvTitle,
            xueweiWebview,
        )
    }
    else -> {
        // Every index outside 0 to 20, negative values included, reaches this branch. Such a call
        // still runs these lookups, so it throws NullPointerException or ClassCastException unless
        // the current layout matches this one.
        val root = ActivityRoots.root(activity)
        // back is looked up before the ConstraintLayout cast; title_bar, tab_layout and view_pager
        // are looked up after it.
        val xueweiListBack = ViewBindings.findChildViewById<ImageView>(root, R.id.back) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val xueweiListMain = (root as ConstraintLayout)
        val xueweiListAppBar = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.title_bar) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_bar)}")
        val xueweiListTab = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tab_layout)}")
        val xueweiListViewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.view_pager) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_pager)}")
        // Five arguments in constructor order: the ConstraintLayout root, back, the app bar, the
        // TabLayout and the ViewPager2, matching index 7's shape.
        ActivityXueweiListBinding(
            xueweiListMain,
            xueweiListBack,
            xueweiListAppBar,
            xueweiListTab,
            xueweiListViewPager,
        )
    }
    }
}
