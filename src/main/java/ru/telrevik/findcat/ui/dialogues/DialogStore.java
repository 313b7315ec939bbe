/*
 * Shows a full-screen, transparent store dialog that lists products in an RvProducts and listens
 * to its clicks and scroll state. A tapped product starts a purchase through the Billing
 * singleton. A null product instead posts an event asking for a rewarded video. Either way the
 * dialog then closes. Scroll callbacks show or hide the dividers above and below the list. The
 * constructor must set the content view and bind the views before it wires the list, since the
 * list field is filled by the bind.
 */
package ru.telrevik.findcat.ui.dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.billing.Billing;
import ru.telrevik.findcat.billing.Product;
import ru.telrevik.findcat.events.EventRewardedVideoNeedShow;
import ru.telrevik.findcat.ui.views.FontView1;
import ru.telrevik.findcat.ui.views.RvProducts;

public class DialogStore extends Dialog implements RvProducts.Listener {


  @BindView(R.id.rvProducts)
  protected RvProducts rvProducts;
  @BindView(R.id.vDividerTop)
  protected View vDividerTop;
  @BindView(R.id.vDividerBottom)
  protected View vDividerBottom;
  @BindView(R.id.lContent)
  protected RelativeLayout lContent;
  @BindView(R.id.ivClose)
  protected ImageView ivClose;
  @BindView(R.id.lRoot)
  protected RelativeLayout lRoot;
  @BindView(R.id.tvTitle)
  protected FontView1 tvTitle;


  private Activity activity;

  private List<Product> products;

// ===========================================================
// Constructors
// ===========================================================

    protected DialogStore(Activity activity, List<Product> products) {
        // Uses the DialogFullScreen theme. Sizing and background are also forced in onCreate.
        super(activity, R.style.DialogFullScreen);

        // Must come before ButterKnife.bind, which looks up rvProducts and the other fields in
        // this content.
        setContentView(R.layout.di_store);
        ButterKnife.bind(this);
        this.activity = activity;

        // The listener is attached before the data, so the list can report to this dialog as soon
        // as it has items.
        rvProducts.setListener(this);
        rvProducts.setData(products);
    }

// ===========================================================
// Methods for/from SuperClass/Interfaces
// ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is made transparent and the window is stretched to fill the
        // screen, before the superclass finishes creating the dialog.
        getWindow().setBackgroundDrawableResource(R.drawable.colorTransparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.onCreate(savedInstanceState);
    }


    /**
     * Both the close icon and the root layout close the dialog.
     */
    @OnClick({R.id.ivClose, R.id.lRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lRoot:
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onClickProduct(Product product, int position) {
        // A null product posts EventRewardedVideoNeedShow for other subscribers instead of calling
        // Billing.
        if(product!=null) {
            Billing.getInstance().startPurchaseProduct(product);
        }else{
            EventBus.getDefault().post(new EventRewardedVideoNeedShow());
        }
        // Runs for both branches, so the store is gone before any purchase or video UI appears.
        dismiss();
    }

    @Override
    public void onScroll(boolean isAll, boolean isTopEnd, boolean isBottomEnd) {
        // When isAll is true, both dividers are hidden. Otherwise each divider hides only at its
        // own end. For example, isTopEnd true and isBottomEnd false leaves only the bottom divider
        // visible.
        if(isAll){
            vDividerTop.setVisibility(View.GONE);
            vDividerBottom.setVisibility(View.GONE);
        }else {
            vDividerTop.setVisibility(isTopEnd ? View.GONE : View.VISIBLE);
            vDividerBottom.setVisibility(isBottomEnd ? View.GONE : View.VISIBLE);
        }
    }

// ===========================================================
// Methods
// ===========================================================

    public static DialogStore create(Activity activity, List<Product> products) {
        return new DialogStore(activity, products);
    }
}
