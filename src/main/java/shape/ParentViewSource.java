/*
 * Acts in one of three roles chosen by the constructor and recorded in kind. With a dialog and its
 * view (kind 2) it wires the dialog's root and content layouts; with a name and animated values
 * (kind 1 or 0) it only stores them in the same untyped fields. In the dialog role the constructor
 * registers lifecycle, back-press and show callbacks on the root, then calls updateLayout.
 * updateLayout applies paddings, alignment, click handling, the bound custom view, size limits and
 * mask color from the dialog's settings. onDismissClick posts a dismiss task, and
 * getDismissDuration decides how long the exit lasts; these dialog methods rely on the kind 2
 * contents.
 */
package shape;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import anim.AnimatableData;
import app.json.adapters.MultiTaskCallback;
import bitmap.pool.AnalyticsTracker;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.CustomDialogInternals;
import com.kongzue.dialogx.interfaces.BaseDialogInternals;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import handlers.ActionClickListener;
import popup.DismissTask;
import popup.RootLayoutCallback;
import popup.ShowTask;
import values.AnimatedPoint;
import values.AnimatedProperty;
import com.kongzue.dialogx.interfaces.OnBindView;

public final class ParentViewSource implements ShapeContent {

	/**
	 * Role tag: 2 for the dialog constructor, 1 and 0 for the two data constructors. toString
	 * formats only kind 0.
	 */
	public final int kind;
	/**
	 * In kind 2 this is the dialog's root layout; in kinds 0 and 1 it is the name string. It stays
	 * null when the dialog constructor gets no view, and updateLayout then returns at once.
	 */
	public Object rootLayout;
	/**
	 * Kind 2: the dialog. Kind 1: the position property. Kind 0: the color property.
	 */
	public final Object dialog;
	/**
	 * Kind 2: the custom-content layout. Kind 1: the size property. Kind 0: the position point.
	 */
	public Object contentView;
	/**
	 * In kind 2 this holds the alignment applied by the last updateLayout, so a changed alignment
	 * can trigger fresh layout params. Kinds 1 and 0 store the color or size here.
	 */
	public Object lastAlignment;

	public ParentViewSource(CustomDialog dialog, View dialogView) {
		kind = 2;
		this.dialog = dialog;
		if (dialogView != null) {
			rootLayout = (DialogXBaseRelativeLayout) dialogView.findViewById(com.kongzue.dialogx.R.id.box_root);
			contentView = (MaxRelativeLayout) dialogView.findViewById(com.kongzue.dialogx.R.id.box_custom);

			((DialogXBaseRelativeLayout) rootLayout).setParentDialog(dialog);
			((DialogXBaseRelativeLayout) rootLayout).setOnLifecycleCallBack(new RootLayoutCallback(this));
			((DialogXBaseRelativeLayout) rootLayout).setOnBackPressedListener(new MultiTaskCallback(2, this));
			((DialogXBaseRelativeLayout) rootLayout).post(new ShowTask(this));
			// Applies the dialog's current settings immediately; the show task posted above is
			// queued and runs after this pass.
			updateLayout();
		}
	}

	public void onDismissClick(View dialogView) {
		// Disabling the clicked view and the dismiss flag both ensure the dismiss task is posted only
		// once.
		if (dialogView != null)
			dialogView.setEnabled(false);
		if (!BaseDialogInternals.dismissAnimFlag((CustomDialog) dialog)) {
			BaseDialogInternals.setDismissAnimFlag((CustomDialog) dialog, true);
			((MaxRelativeLayout) contentView).post(new DismissTask(this));
		}
	}

	/**
	 * Falls back to the content view's running animation; a missing or zero-length animation
	 * counts as 300 ms, and the dialog's exit duration replaces the result unless it is -1.
	 */
	public long getDismissDuration(Animation animation) {
		if (animation == null) {
			if (((MaxRelativeLayout) contentView).getAnimation() != null)
				animation = ((MaxRelativeLayout) contentView).getAnimation();
		}
		long duration = 300;
		if (animation != null && animation.getDuration() != 0)
			duration = animation.getDuration();
		// Example: an animation of 0 ms counts as 300, which is returned only when
		// getExitAnimDuration is -1. An exit duration of 500 returns 500 whatever the animation
		// is.
		return ((CustomDialog) dialog).getExitAnimDuration() == -1 ? duration : ((CustomDialog) dialog).getExitAnimDuration();
	}

	public void updateLayout() {
		if (rootLayout == null)
			return;
		// Without an owning activity, the method returns before touching any view.
		if (((CustomDialog) dialog).getOwnActivity() == null)
			return;
		((DialogXBaseRelativeLayout) rootLayout).setRootPadding(
			BaseDialogInternals.screenPaddings((CustomDialog) dialog)[0],
			BaseDialogInternals.screenPaddings((CustomDialog) dialog)[1],
			BaseDialogInternals.screenPaddings((CustomDialog) dialog)[2],
			BaseDialogInternals.screenPaddings((CustomDialog) dialog)[3]
		);
		if (contentView != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((MaxRelativeLayout) contentView).getLayoutParams();
			// Params are rebuilt when missing or when the alignment changed since the last pass,
			// so rules added for the old alignment don't linger. On the first pass lastAlignment
			// is null, so existing params are reused.
			if (layoutParams == null || (lastAlignment != null && lastAlignment != ((CustomDialog) dialog).getAlign()))
				layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Position the content by the dialog's alignment
			switch (((CustomDialog) dialog).getAlign().ordinal()) {
				// Cases match the alignment's ordinal, so reordering that enum changes which rules
				// apply. Ordinals not listed leave the params untouched.
				case 0:
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					break;
				case 1:
				case 2:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					break;
				case 3:
				case 11:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					break;
				case 4:
				case 15:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				case 5:
				case 6:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					break;
				case 7:
				case 12:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
				case 8:
				case 16:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					break;
				case 9:
				case 10:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
					break;
				case 13:
				case 14:
					layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
					break;
				default:
					break;
			}
			// Recorded after the rules are applied, so the next call can detect an alignment
			// change.
			lastAlignment = ((CustomDialog) dialog).getAlign();
			((MaxRelativeLayout) contentView).setLayoutParams(layoutParams);
		}
		((DialogXBaseRelativeLayout) rootLayout).setAutoUnsafePlacePadding(((CustomDialog) dialog).isAutoUnsafePlacePadding());
		// With bkgInterceptTouch set, taps on the root act only when the dialog is cancelable,
		// since the listener is null otherwise; without it the root is not clickable.
		if (((CustomDialog) dialog).isBkgInterceptTouch()) {
			((DialogXBaseRelativeLayout) rootLayout).setOnClickListener(
					((CustomDialog) dialog).isCancelable() ? new ActionClickListener(5, this) : null
			);
		} else {
			((DialogXBaseRelativeLayout) rootLayout).setClickable(false);
		}
		OnBindView<CustomDialog> customViewHolder = CustomDialogInternals.onBindView((CustomDialog) dialog);
		// The custom view is attached at most once. If it already sits in contentView nothing
		// happens; if it sits in another parent it is moved; if it has no parent it is added.
		// onBind runs only when the view is added.
		if (customViewHolder != null && customViewHolder.getCustomView() != null) {
			if (contentView != null) {
				OnBindView<CustomDialog> holder = CustomDialogInternals.onBindView((CustomDialog) dialog);
				CustomDialog baseDialog = (CustomDialog) dialog;
				if (holder.getCustomView() != null) {
					if (holder.getCustomView().getParent() != null) {
						// Already inside the content layout: neither re-added nor bound again.
						if (holder.getCustomView().getParent() == contentView) {
						} else {
							((ViewGroup) holder.getCustomView().getParent()).removeView(holder.getCustomView());
							ViewGroup.LayoutParams layoutParams = holder.getCustomView().getLayoutParams();
							// A view without params gets full width and wrapped height.
							if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							((MaxRelativeLayout) contentView).addView(holder.getCustomView(), layoutParams);
							holder.onBind(baseDialog, holder.getCustomView());
						}
					} else {
						ViewGroup.LayoutParams layoutParams = holder.getCustomView().getLayoutParams();
						if (layoutParams == null) layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						((MaxRelativeLayout) contentView).addView(holder.getCustomView(), layoutParams);
						holder.onBind(baseDialog, holder.getCustomView());
					}
				}
			}
		}
		if(contentView!=null){
			// -1 means no fixed size. Any other value becomes both the max and the min, pinning
			// that dimension.
			if(((CustomDialog)dialog).getWidth()!=-1){
				((MaxRelativeLayout)contentView).setMaxWidth(((CustomDialog)dialog).getWidth());
				((MaxRelativeLayout)contentView).setMinimumWidth(((CustomDialog)dialog).getWidth());
			}
			if(((CustomDialog)dialog).getHeight()!=-1){
				((MaxRelativeLayout)contentView).setMaxHeight(((CustomDialog)dialog).getHeight());
				((MaxRelativeLayout)contentView).setMinimumHeight(((CustomDialog)dialog).getHeight());
			}
		}
		((DialogXBaseRelativeLayout)rootLayout).setBackgroundColor(((CustomDialog)dialog).getMaskColor());
		// Called after all layout changes above have been applied.
		BaseDialogInternals.onDialogRefreshUI((CustomDialog)dialog);
	}

	/**
	 * Data role kind 1 parks the four values in the dialog-role fields; the boolean is not stored.
	 */
	public ParentViewSource(String name, AnimatedProperty position, AnimatedProperty size, AnalyticsTracker color, boolean b) {
		kind = 1;
		this.rootLayout = name;
		this.dialog = position;
		this.contentView = size;
		this.lastAlignment = color;
	}

	/**
	 * Data role kind 0 maps fields differently from kind 1: position goes to contentView and color
	 * to dialog. The boolean is not stored.
	 */
	public ParentViewSource(String name, AnimatedPoint position, AnimatableData size, AnimatedProperty color, boolean b) {
		kind = 0;
		this.rootLayout = name;
		this.contentView = position;
		this.lastAlignment = size;
		this.dialog = color;
	}

	@Override
	public String toString() {
		// Only kind 0 has a custom format; other kinds use Object's default text.
		switch (kind) {
			case 0:
				return "RectangleShape{" +
						"position=" + ((AnimatedPoint)contentView) +
						", size=" + ((AnimatedPoint)lastAlignment) +
						'}';
		}
		return super.toString();
	}

}
