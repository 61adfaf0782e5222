/*
 * Hosts an ad view inside an inflated overlay layout that is attached to the root view a Banner
 * supplies. The constructor inflates the layout. If a direct child with the same id is already in
 * the root, it reuses that attached instance and hands its current content child to the subclass's
 * initView. Otherwise the view returned by initView goes into the fresh layout's content
 * container. show attaches the overlay to the root with an optional enter animation, and dismiss
 * removes it with an optional exit animation; each first cancels the other's animation.
 */
package com.evsatix.player.widget.adbanner;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bfmovies.R;

public abstract class BaseADBanner {
    protected Context mContext;
    protected Banner banner;
    protected FrameLayout decorView;
    private RelativeLayout animBackView;
    protected RelativeLayout animContainer;
    private FrameLayout adContentView;
    private View adView;
    /**
     * Default size for the generated layout params, read only when show has to create
     * adLayoutParams.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Once set, or created by the first show, this is reused on every later show, so setWidth and
     * setHeight have no effect after that unless it is reset to null.
     */
    public FrameLayout.LayoutParams adLayoutParams;

    protected ViewGroup adRootView;

    /**
     * initView runs from here, before any subclass constructor body, so fields a subclass assigns
     * in its own constructor are still unset inside initView.
     */
    public BaseADBanner(Banner banner) {
        this.banner = banner;
        init();
    }

    protected View getLayoutView() {
        return LayoutInflater.from(mContext).inflate(R.layout.anim_dialog_layout, null);
    }

    private void init() {

        decorView = (FrameLayout) banner.getRootView();
        mContext = banner.getContext();

        // A fresh copy is inflated partly to learn the root id; this local shadows the field,
        // which is assigned below.
        ViewGroup adRootView = (ViewGroup) getLayoutView();
        int rootViewId = adRootView.getId();
        boolean exist = hasExsit(rootViewId);
        if (exist) {
            this.adRootView = (ViewGroup) decorView.findViewById(rootViewId);
        } else {
            this.adRootView = adRootView;
        }

        animBackView = this.adRootView.findViewById(R.id.anim_back_view);
        animContainer = this.adRootView.findViewById(R.id.anim_container);
        adContentView = this.adRootView.findViewById(R.id.fl_content_container);
        // On reuse, the first child of the content container goes to initView so the subclass can
        // bind to the view already on screen; null signals it to build a new one.
        View contentView = exist ? adContentView.getChildAt(0) : null;
        adView = initView(contentView);
        if (!exist) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (adView != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                adContentView.addView(adView, params);
            }
        }
    }

    public abstract View initView(View contentListener);

    private boolean hasExsit(int rootViewId) {
        boolean exsit = false;
        // -1 is View.NO_ID: a layout root without an id never matches, so a new overlay is used.
        if (rootViewId != -1) {
            int m = decorView.getChildCount();
            for (int k = 0; k < m; k++) {
                View mChild = decorView.getChildAt(k);
                if (mChild.getId() == rootViewId) {
                    exsit = true;
                    break;
                }
            }
        }
        return exsit;
    }

    public void setAdLayoutParams(FrameLayout.LayoutParams adLayoutParams) {
        this.adLayoutParams = adLayoutParams;
    }


    public void show() {
        if (outAnim != null) {
            outAnim.cancel();
        }
        if (decorView != null && adRootView != null) {
            if (inAnim != null) {
                adRootView.startAnimation(inAnim);
            }
            // Detaching first stops addView from throwing when the overlay still has a parent from
            // an earlier show.
            if (adRootView.getParent() != null) {
                ((ViewGroup) adRootView.getParent()).removeView(adRootView);
            }
            if (adLayoutParams == null) {
                adLayoutParams = new FrameLayout.LayoutParams(width, height);
                // By default the overlay is centred horizontally along the root's bottom edge.
                adLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }
            adRootView.setLayoutParams(adLayoutParams);
            decorView.addView(adRootView);
        }

    }


    private Animation inAnim, outAnim;

    public void dismiss() {
        if (inAnim != null) {
            inAnim.cancel();
        }
        if (adView != null && adRootView != null) {
            adRootView.removeView(adView);
        }
        if (decorView != null && adRootView != null) {
            if (outAnim != null) {
                adRootView.startAnimation(outAnim);
            }
            decorView.removeView(adRootView);
        }
    }


    public void setOutAnim(Animation outAnim) {
        this.outAnim = outAnim;
    }


    public void setInAnim(Animation inAnim) {
        this.inAnim = inAnim;
    }

    /**
     * Takes pixels or a LayoutParams constant, and only counts if called before the first show.
     */
    public void setHeight(int contentHeight) {
        this.height = contentHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
