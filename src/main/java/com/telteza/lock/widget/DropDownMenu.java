/*
 * Builds a vertical menu header: a padded white tab bar of four single-line tabs sits above a
 * full-size frame, and clicking a tab opens, switches or closes a dropdown. currentTab holds the
 * open tab, or -1 when nothing is open. onTabClick and closeMenu show or hide menuContainer and
 * maskView with their animations and pick menuContainer children by the clicked tab's view id, so
 * those children must be in tab order. setTabText and closeMenu index tabViews by position, so the
 * index they use must be a valid tab.
 */
package com.telteza.lock.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telteza.lock.R;

public class DropDownMenu extends LinearLayout {

    /**
     * Each id equals its array position, so a tab's view id is also its index into tabViews and
     * into menuContainer's children; tabIds must be at least as long as tabTitles.
     */
    private int[] tabIds = {0, 1, 2, 3};

    private String[] tabTitles = {"综合排序", "订单最多", "距离最近", "筛选"};

    private int normalTextColor = -7795579;
    private int selectedTextColor = -15658735;
    private int maskColor = -2004318072;
    private int tabTextSize = 14;
    private int tabPadding = 10;
    private float maskAlpha = 0.5f;

    /**
     * -1 means no tab is open; any other value is the index of the open tab.
     */
    private int currentTab = -1;

    private TextView[] tabViews;
    private LinearLayout tabBar;
    private FrameLayout menuContainer, popupContainer;
    private View maskView;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        //ViewGroup1
        tabBar = new LinearLayout(context);
        LayoutParams tabParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        // Each side gets tabPadding dp converted to pixels, e.g. 10 dp at density 2.0 gives 20 px.
        tabBar.setPadding(dp2px(tabPadding), dp2px(tabPadding), dp2px(tabPadding), dp2px(tabPadding));
        tabBar.setBackgroundColor(getResources().getColor(R.color.white));
        tabBar.setLayoutParams(tabParams);

        // Tabs
        createTabs(context);
        // Index 0 keeps the tab bar on top; the frame is added at index 1 beneath it.
        addView(tabBar, 0);

        // ViewGroup2
        popupContainer = new FrameLayout(context);
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(popupContainer, 1);
    }

    /**
     * 顶部menu标签
     * @param context
     */
    private void createTabs(Context context) {
        // One TextView per title, stored in tabViews in the same order they are added to the bar.
        tabViews = new TextView[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            final TextView tab = new TextView(context);
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            tab.setTextColor(getResources().getColor(R.color.black));
            tab.setText(tabTitles[i]);
            tab.setId(tabIds[i]);
            // The first tab carries a down arrow, the last fills the rest of the row, and the
            // middle ones sit 20 dp after their neighbour.
            switch (i) {
                case 0:
                    tab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    tab.setGravity(Gravity.CENTER_VERTICAL);
                    tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_arrow_down), null);
                    break;
                case 3:
                    // MATCH_PARENT in a horizontal LinearLayout gives this last tab whatever width
                    // the earlier tabs leave, so right gravity moves its text and icon to the
                    // bar's end.
                    tab.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    tab.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_sx), null);
                    break;
                default:
                    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = dp2px(20.0f);
                    tab.setLayoutParams(lp);
                    tab.setGravity(Gravity.CENTER_VERTICAL);
                    break;
            }
            // The lambda captures the final local tab, so each listener passes its own TextView
            // and therefore its own id.
            tab.setOnClickListener(v -> onTabClick(tab));
            tabViews[i] = tab;
            tabBar.addView(tab);
        }
    }

    /**
     * Tab标签点击事件
     * @param view
     */
    private void onTabClick(View view) {
        int tabCount = tabTitles.length;
        // Closed state: reveal the container and mask with their enter animations, then show the
        // child whose index equals the tab id.
        if (currentTab == -1) {
            // 显示菜单内容区域
            menuContainer.setVisibility(View.VISIBLE);
            menuContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            // 显示遮盖
            maskView.setVisibility(View.VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            menuContainer.getChildAt(view.getId()).setVisibility(View.VISIBLE);
            currentTab = view.getId();
        } else if (view.getId() == currentTab) {
            // Clicking the tab that is already open closes the menu.
            closeMenu(view.getId());
        } else {
            // Clicking a different tab while open shows its child, hides every other one and makes
            // it currentTab.
            for (int i = 0; i < tabCount; i++) {
                menuContainer.getChildAt(i).setVisibility(i == view.getId() ? View.VISIBLE : View.GONE);
            }
            currentTab = view.getId();
        }
    }

    /**
     * 改变当前打开标签的文本
     * @param title
     */
    public void setTabText(String title) {
        // With no open tab the call does nothing.
        if (currentTab != -1) {
            tabViews[currentTab].setText(title);
        }
    }

    /**
     * 设置tab可否点击
     * @param clickable
     */
    public void setTabClickable(boolean clickable) {
        for (TextView textView : tabViews) {
            textView.setClickable(clickable);
        }
    }

    /**
     * 关闭菜单
     * @param index
     */
    public void closeMenu(int index) {
        tabViews[index].setTextColor(getResources().getColor(R.color.gray));
        tabViews[index].setTextColor(selectedTextColor);
        if (index == 0) {
            tabViews[currentTab].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_arrow_down), null);
        }
        // Hiding the container and mask and resetting currentTab to -1 returns to the closed
        // state, so the next tab click takes the opening branch of onTabClick.
        menuContainer.setVisibility(View.GONE);
        menuContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        maskView.setVisibility(View.GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        currentTab = -1;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public int dp2px(float dp) {
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // px, plus 0.5 is 28.0, which casts to 28.
        return (int) (px + 0.5);
    }
}
