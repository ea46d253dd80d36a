/*
 * Lists store templates in a two-column grid and opens the tapped one in the editor. The flow is
 * as follows: onCreate reads from and teid and injects the presenter, onCreateView builds the
 * toolbar, the progress and retry views and the adapter, and onViewCreated binds the presenter and
 * asks it for templates for the stored userId. The presenter answers through the TemplateStoreView
 * callbacks, which touch those views, so it is bound only after they exist and destroyed with
 * them. A tap passes the template with from and teid to WebActivity2 unchanged.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.TemplateStoreView;
import com.renroria.classring.presentation.internal.di.components.TemplateComponent;
import com.renroria.classring.presentation.model.StoreTemplateModel;
import com.renroria.classring.presentation.presenter.programs.TemplateStorePresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * 模板商店：列出服务器上的节目模板（m/mobile/getModels），点一个模板就在编辑器 WebActivity2 里用它
 * 新建节目。from 原样作为编辑器的来源标记，teid 是要发布到的屏幕。付费模板能否发布由编辑器判断。
 */
public class ProgramFragment extends BaseFragment implements TemplateStoreView {

    private static final String ARG_FROM = "from";
    private static final String ARG_TEID = "teid";

    private String from;
    private String teid;

    @Inject
    TemplateStorePresenter templateStorePresenter;

    private View progressView;
    private View retryView;
    private TemplateAdapter adapter;

    public static ProgramFragment newInstance(String from, String teid) {
        ProgramFragment fragment = new ProgramFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);
        args.putString(ARG_TEID, teid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys give null, which is still handed to WebActivity2 as is.
        from = getArguments().getString(ARG_FROM);
        teid = getArguments().getString(ARG_TEID);
        // The host activity must implement HasComponent for TemplateComponent, or getComponent
        // fails with a ClassCastException. Injecting here means the presenter exists before
        // onViewCreated uses it.
        getComponent(TemplateComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_store, container, false);
        setupToolbar(view);
        progressView = view.findViewById(R.id.rl_progress);
        retryView = view.findViewById(R.id.rl_retry);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.template_store_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TemplateAdapter();
        recyclerView.setAdapter(adapter);
        // Only reloads; this handler changes no visibility itself, so hiding the retry view is
        // left to the hideRetry callback.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTemplates();
            }
        });
        return view;
    }

    /**
     * 标题栏作为宿主的 ActionBar，返回键由宿主的 onOptionsItemSelected（android.R.id.home）处理
     */
    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.template_store_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Requires an AppCompatActivity host.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The title is shown in the toolbar's own toolbar_title TextView, so the ActionBar
            // title is hidden to avoid showing it twice.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here and not in onCreate because every callback writes to views created in
        // onCreateView. A view recreated from the back stack is bound again here after
        // onDestroyView destroyed the presenter.
        templateStorePresenter.setView(this);
        loadTemplates();
    }

    private void loadTemplates() {
        // Uses "" when no userId is stored; the value goes to the presenter unchecked.
        templateStorePresenter.loadTemplates(PreferencesUtils.getString2(getContext(), "userId", ""));
    }

    @Override
    public void renderTemplates(Collection<StoreTemplateModel> templates) {
        // Copied into a new list, so the adapter does not share the caller's collection.
        adapter.setTemplates(new ArrayList<>(templates));
    }

    @Override
    public void loadTemplatesEnd(int code) {
        ToastUtils.reusltCode(getContext(), code);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.setToastToShow(getContext(), msg);
    }

    @Override
    public Context context() {
        return getContext();
    }

    private void openTemplate(StoreTemplateModel template) {
        startActivity(WebActivity2.getCallingIntent(getActivity(), template, from, teid));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's callbacks reference this view's widgets, so it is released together with
        // them.
        templateStorePresenter.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtils.cleanToast();
    }

    private final class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
        private List<StoreTemplateModel> templates = new ArrayList<>();

        void setTemplates(List<StoreTemplateModel> templates) {
            // Replaces the list wholesale and redraws every row, without item animations.
            this.templates = templates;
            notifyDataSetChanged();
        }

        @Override
        public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TemplateHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_template_store, parent, false));
        }

        @Override
        public void onBindViewHolder(TemplateHolder holder, int position) {
            final StoreTemplateModel template = templates.get(position);
            holder.name.setText(template.getName());
            // Only ret 1 is shown as vertical; every other value counts as horizontal.
            holder.orientation.setText(template.getRet() == 1
                    ? R.string.template_store_vertical : R.string.template_store_horizontal);
            // Only pay 1 is paid. A paid template already bought shows the bought label; otherwise
            // its price is formatted into template_store_price.
            if (template.getPay() != 1) {
                holder.price.setText(R.string.template_store_free);
            } else if (template.isIsBuy()) {
                holder.price.setText(R.string.template_store_bought);
            } else {
                holder.price.setText(getString(R.string.template_store_price, template.getPrice()));
            }
            // Tied to the fragment, so requests follow its lifecycle; the default picture stays
            // while loading and replaces a failed load.
            Glide.with(ProgramFragment.this)
                    .load(template.getImg())
                    .placeholder(R.drawable.default_template_pic)
                    .error(R.drawable.default_template_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
            // Set on every bind with the captured template, so a recycled holder opens the
            // template it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTemplate(template);
                }
            });
        }

        @Override
        public int getItemCount() {
            return templates.size();
        }

        final class TemplateHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView name;
            final TextView orientation;
            final TextView price;

            TemplateHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.template_store_item_image);
                name = (TextView) itemView.findViewById(R.id.template_store_item_name);
                orientation = (TextView) itemView.findViewById(R.id.template_store_item_orientation);
                price = (TextView) itemView.findViewById(R.id.template_store_item_price);
            }
        }
    }
}
