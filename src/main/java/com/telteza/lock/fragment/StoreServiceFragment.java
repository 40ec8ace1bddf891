/*
 * Shows a store's services as two linked lists: a left list of section names and a right
 * PinnedHeaderListView of commodities grouped under headers. initViews asks the presenter to load
 * data for App.currentBusinessId, and showStoreServices builds both adapters from the response and
 * installs the listeners. Tapping a left entry highlights it and scrolls the right list to that
 * section's header. Scrolling the right list highlights the left entry for the section at its top.
 * Both paths share leftSelected and the syncOnScroll flag, and tapping a commodity opens its
 * detail screen.
 */
package com.telteza.lock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.telteza.lock.App;
import com.telteza.lock.R;
import com.telteza.lock.activity.LockServiceDetailActivity;
import com.telteza.lock.base.MVPBaseFragment;
import com.telteza.lock.listener.OnItemClickListener;
import com.telteza.lock.presenter.BasePresenter;
import com.telteza.lock.presenter.StoreServiceFragmentPresenter;
import com.telteza.lock.response.StoreServiceFragmentResponse;
import com.telteza.lock.utils.ToastUtils;
import com.telteza.lock.view.IStoreServiceFragmentView;
import com.telteza.lock.view.third.linkage.LeftListAdapter;
import com.telteza.lock.view.third.linkage.MainSectionedAdapter;
import com.telteza.lock.view.third.linkage.PinnedHeaderListView;

public class StoreServiceFragment extends MVPBaseFragment implements
        OnItemClickListener<StoreServiceFragmentResponse.Commodity>, IStoreServiceFragmentView {
    @BindView(R.id.container)
    LinearLayout containerLayout;
    @BindView(R.id.left_listview)
    ListView leftListview;
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView pinnedListView;

    private String[] leftIndexes;
    private boolean[] leftSelected;
    private StoreServiceFragmentResponse.Commodity[][] rightContent;
    private LeftListAdapter leftListAdapter;
    /**
     * When false, the next onScroll call is skipped. A left-list tap clears it, so the scroll caused
     * by setSelection does not reselect a section from an intermediate row.
     */
    private boolean syncOnScroll = true;

    public StoreServiceFragment() {
        // Starts with three entries and the first one selected; showStoreServices replaces both
        // arrays.
        leftIndexes = new String[]{"张三", "李四", "王五"};
        leftSelected = new boolean[]{true, false, false};
    }

    @Override
    public BasePresenter createPresenter() {
        return createStoreServicePresenter();
    }

    public StoreServiceFragmentPresenter createStoreServicePresenter() {
        return new StoreServiceFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_service;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View currentView) {
        ((StoreServiceFragmentPresenter) presenter).loadStoreService(App.currentBusinessId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showStoreServices(final StoreServiceFragmentResponse response) {
        leftIndexes = response.getLeftIndexStr();
        // leftSelected must match leftIndexes in length, since LeftListAdapter and both listeners
        // index it by section; an empty response leaves nothing selected.
        leftSelected = new boolean[leftIndexes.length];
        if (leftSelected.length > 0) {
            leftSelected[0] = true;
        }
        rightContent = response.getRightContentList();
        final MainSectionedAdapter sectionedAdapter = new MainSectionedAdapter(getContext(),
                leftIndexes,
                rightContent);
        sectionedAdapter.setItemClickListener(this);
        pinnedListView.setAdapter(sectionedAdapter);

        // The adapter gets the same leftSelected array, so the listeners change it in place and
        // only call notifyDataSetChanged to redraw.
        leftListAdapter = new LeftListAdapter(getContext(), leftIndexes, leftSelected);
        leftListview.setAdapter(leftListAdapter);

        leftListview.setOnItemClickListener((parent, view, position, id) -> {
            // Cleared so the onScroll call fired by setSelection below is skipped and the tapped
            // entry stays highlighted.
            syncOnScroll = false;
            for (int i = 0; i < leftIndexes.length; i++) {
                leftSelected[i] = i == position;
            }
            leftListAdapter.notifyDataSetChanged();
            // Each section takes its items plus one header row
            int headerRow = 0;
            // Example: with sections of 3 and 2 items, tapping position 2 gives headerRow
            // (3+1)+(2+1)=7, the flat row of the third header.
            for (int i = 0; i < position; i++) {
                headerRow += sectionedAdapter.getCountForSection(i) + 1;
            }
            pinnedListView.setSelection(headerRow);
        });

        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Section last highlighted; the left list is redrawn only when CurrentSection moves
            // away from it.
            int lastSectionSent = 0;

            int CurrentSection = 0;
            // Stays 0 here, so the setSelection call that uses it moves the left list to its top.
            int savedScrollPosition = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the right list settles at its last row, the left
                // list is moved toward its end. When it settles at its first row, the left list
                // goes back to the top.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (pinnedListView.getLastVisiblePosition() == pinnedListView.getCount() - 1) {
                        leftListview.setSelection(130);
                    }
                    if (pinnedListView.getFirstVisiblePosition() == 0) {
                        leftListview.setSelection(0);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (syncOnScroll) {
                    // Highlight the left entry of the section shown at the top of the right list
                    for (int i = 0; i < rightContent.length; i++) {
                        // Reads the list's first visible row rather than firstVisibleItem, and
                        // looks its section up again for each i.
                        if (i == sectionedAdapter.getSectionForPosition(pinnedListView.getFirstVisiblePosition())) {
                            leftSelected[i] = true;
                            CurrentSection = i;
                        } else {
                            leftSelected[i] = false;
                        }
                    }
                    // Skipping unchanged sections avoids redrawing the left list on every scroll
                    // frame.
                    if (CurrentSection != lastSectionSent) {
                        leftListAdapter.notifyDataSetChanged();
                        lastSectionSent = CurrentSection;
                        // If the new section is the last left row on screen, the left list scrolls
                        // so that section is at its top.
                        if (lastSectionSent == leftListview.getLastVisiblePosition()) {
                            leftListview.setSelection(CurrentSection);
                        }
                        if (CurrentSection == leftListview.getFirstVisiblePosition()) {
                            leftListview.setSelection(savedScrollPosition);
                        }
                        // True when the right list shows every row except the final one.
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                            leftListview.setSelection(130);
                        }
                    }
                } else {
                    // Only this skipped call re-arms syncing, so later scrolls highlight sections
                    // again.
                    syncOnScroll = true;
                }
            }
        });
    }

    @Override
    public void onItemClick(StoreServiceFragmentResponse.Commodity item) {
        // Opens the detail screen for the tapped commodity, passing its item id and a type of 1 as
        // extras.
        Intent intent = new Intent(getActivity(), LockServiceDetailActivity.class);
        intent.putExtra("itemId", item.getItemId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }
}
