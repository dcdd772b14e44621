/*
 * Shows one list of the user's wills, of type "0" or another type, and acts on taps inside list
 * items. setupViews picks the adapter for the type, builds a RecyclerViewPresenter with this
 * fragment as its data loader, and starts a refresh. loadData requests the list, and
 * MyWillDataCallback hands the result to the presenter. Item taps open the matching edit, pay or
 * view screen, or ask before a delete, passing the item to DeleteWillConfirmListener.
 */
package com.jallemex.will.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallemex.will.R;
import com.jallemex.will.app.net.retrofit.ServiceLocator;
import com.jallemex.will.api.UserManager;
import com.jallemex.will.api.WillApi;
import com.jallemex.will.base.ui.widget.dialog.ActionSheet;
import com.jallemex.will.base.ui.widget.ptr.loadmore.LoadMoreRecyclerViewContainer;
import com.jallemex.will.model.WillModel;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.presenter.RecyclerViewPresenter;
import com.jallemex.will.ui.activity.PayWillActivity;
import com.jallemex.will.ui.activity.TaskWillActivity;
import com.jallemex.will.ui.activity.edit.SuccessEditActivity;
import com.jallemex.will.ui.activity.view.ViewAudioActivity;
import com.jallemex.will.ui.activity.view.ViewPhotoActivity;
import com.jallemex.will.ui.activity.view.ViewTxtActivity;
import com.jallemex.will.ui.activity.view.ViewVideoActivity;
import com.jallemex.will.ui.adapter.MyWillAdapter;
import com.jallemex.will.ui.adapter.MyWillRightAdapter;
import com.jallemex.will.ui.widget.ptr.SPtrFrameLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyWillFragment extends BaseFragment implements RecyclerViewPresenter.DataLoader, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in onCreateView, so loadData and deleteWill need that to have run first.
     */
    private WillApi service;

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.layout_ptr)
    SPtrFrameLayout mLayoutPtr;
    @BindView(R.id.layout_loadmore)
    LoadMoreRecyclerViewContainer mLayoutLoadmore;
    Unbinder unbinder;

    /**
     * Only one of the two adapters is ever created, chosen by type in setupViews.
     */
    private MyWillAdapter willAdapter;
    private MyWillRightAdapter willRightAdapter;

    /**
     * Set in setupViews and read by onResume and MyWillDataCallback, so it stays null until
     * setupViews runs.
     */
    RecyclerViewPresenter presenter;

    /**
     * Defaults to "0" when the no-argument constructor is used without arguments, so that path
     * shows the first list.
     */
    private String type = "0";

    /**
     * type must not be null, since setupViews calls type.equals. It is kept in the arguments too,
     * as the system recreates the fragment with the no-argument constructor.
     */
    public MyWillFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    /**
     * Leaves type at "0" until onCreateView reads the saved arguments.
     */
    public MyWillFragment() {}

    @Override
    protected void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mList.setLayoutManager(layoutManager);
        // Any type other than "0" gets the right-hand adapter; for example, "1" and also "2" both
        // take the else branch.
        if (type.equals("0")) {
            willAdapter = new MyWillAdapter();
            willAdapter.setOnItemChildClickListener(this);
            mList.setAdapter(willAdapter);
            presenter = new RecyclerViewPresenter(mList, mLayoutPtr, mLayoutLoadmore);
            presenter.setDataLoader(this);
            presenter.setAdapter(willAdapter);
            // The two branches differ only in the adapter class, and the adapter is given to the
            // presenter before refresh starts the first load.
            mLayoutLoadmore.setupLoadMore();
            presenter.refresh();
        } else {
            willRightAdapter = new MyWillRightAdapter();
            willRightAdapter.setOnItemChildClickListener(this);
            mList.setAdapter(willRightAdapter);
            presenter = new RecyclerViewPresenter(mList, mLayoutPtr, mLayoutLoadmore);
            presenter.setDataLoader(this);
            presenter.setAdapter(willRightAdapter);
            mLayoutLoadmore.setupLoadMore();
            presenter.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_will, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The current type serves as the default, so missing arguments keep "0" or the value
            // from the constructor.
            type = getArguments().getString("type", type);
        }
        service = ServiceLocator.getInstance().createService(WillApi.class);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields bound above become null here, which is why the callback checks mLayoutPtr.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from whichever adapter sent the click, so the same handler serves both
        // list adapters.
        final WillModel item = (WillModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.edit:
                // Example: an untask will with an empty or null autograph goes to
                // SuccessEditActivity, while one with any autograph text goes to TaskWillActivity.
                // Any status other than untask and unpay ignores the tap.
                switch (item.status) {
                    case untask:
                        if (!TextUtils.isEmpty(item.autograph)) {
                            TaskWillActivity.intentTo(getContext(), item);
                        } else {
                            SuccessEditActivity.intentTo(getContext(), item);
                        }
                        break;
                    case unpay:
                        PayWillActivity.intentTo(getContext(), item);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.content:
                // A kind other than these four opens nothing.
                switch (item.getKind()) {
                    case txt:
                        ViewTxtActivity.intentTo(getContext(), item);
                        break;
                    case photo:
                        ViewPhotoActivity.intentTo(getContext(), item);
                        break;
                    case audio:
                        ViewAudioActivity.intentTo(getContext(), item);
                        break;
                    case video:
                        ViewVideoActivity.intentTo(getContext(), item);
                        break;
                }
                break;
            case R.id.del:
                // A completed will only gets a notice whose confirm button does nothing. Any other
                // will asks first and, on confirm, goes through DeleteWillConfirmListener.
                if (item.status == WillStatus.complete) {
                    ActionSheet.showSingleButton(getContext(),
                            getString(R.string.hint_title),
                            getString(R.string.hint_del_task_2),
                            getString(R.string.confirm),
                            null);
                } else {
                    ActionSheet.showTwoButtons(getContext(),
                            getString(R.string.hint_title),
                            getString(R.string.hint_del_task),
                            getString(R.string.cancel),
                            null,
                            getString(R.string.confirm), new DeleteWillConfirmListener(this, item));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn()) {
            // Refreshes the list each time the screen returns while logged in. presenter must
            // already exist, so setupViews must have run before the first resume.
            presenter.refresh();
        }
    }

    final void deleteWill(WillModel item) {
        // Enqueued with the fragment's lifecycle, and the result goes to DeleteWillCallback.
        service.deleteWill(item.id).enqueue(new DeleteWillCallback(this), getLifecycle());
    }

    @Override
    public void loadData(String pageId, boolean dropRefresh) {
        showDefaultLoading();
        // pageId and dropRefresh are not used: each call requests the whole list for type.
        service.getMyWillList(type).enqueue(new MyWillDataCallback(this), getLifecycle());
    }
}
