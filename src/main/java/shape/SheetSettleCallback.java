/*
 * Posts a sheet settle task on the sheet's view for either a bottom sheet (kind 1) or a side sheet
 * (kind 2). A fourth constructor (kind 0) instead stores a name, index and layout data.
 * scheduleSettle records the latest state and posts the task only while scheduled is false, then
 * sets it. The flag is never cleared in this class, so while it stays true, later calls only
 * update lastState.
 */
package shape;

import android.view.View;

import androidx.core.view.ViewCompat;

import anim.AnimatableData;
import app.runner.MultiTaskRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetViews;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import task.MainThreadTask;

public final class SheetSettleCallback implements ShapeContent {

	public final Object callback;
	public final Object behavior;
	public int lastState;
	public boolean scheduled;
	public int kind;

	public SheetSettleCallback(BottomSheetBehavior bottomSheetBehavior) {
		super();
		kind = 1;
		this.behavior = bottomSheetBehavior;
		callback = new MultiTaskRunnable(7, this);
	}

	/**
	 * Does nothing while the sheet has no view reference. Otherwise lastState always takes the
	 * newest state, so repeated calls before the task runs keep only the last one.
	 */
	public void scheduleSettle(int state) {
		int kind = this.kind;
		Object settleTask = this.callback;
		Object sheetBehavior = this.behavior;
		switch (kind) {
			case 1: {
				Reference reference = BottomSheetViews.viewRef((BottomSheetBehavior) sheetBehavior);
				if (reference != null && reference.get() != null) {
					lastState = state;
					if (!scheduled) {
						ViewCompat.postOnAnimation(
								(View) BottomSheetViews.viewRef((BottomSheetBehavior) sheetBehavior).get(),
								(Runnable) settleTask
						);
						scheduled = true;
					}
				}
				return;
			}
			// Any kind other than 1 takes this side-sheet path, including kind 0.
			default: {
				Reference reference = SideSheetViews.viewRef((SideSheetBehavior) sheetBehavior);
				if (reference != null && reference.get() != null) {
					lastState = state;
					if (!scheduled) {
						ViewCompat.postOnAnimation(
								(View) SideSheetViews.viewRef((SideSheetBehavior) sheetBehavior).get(),
								(Runnable) settleTask
						);
						scheduled = true;
					}
				}
				return;
			}
		}
	}

	public SheetSettleCallback(SideSheetBehavior sideSheetBehavior) {
		super();
		kind = 2;
		this.behavior = sideSheetBehavior;
		callback = new MainThreadTask(9, this);
	}

	/**
	 * The index argument is ignored; this behaves like the one-argument bottom-sheet constructor.
	 */
	public SheetSettleCallback(BottomSheetBehavior bottomSheetBehavior, int index) {
		this(bottomSheetBehavior);
	}

	/**
	 * Kind 0 reuses callback for the name, lastState for the index and behavior for the layout
	 * data.
	 */
	public SheetSettleCallback(String name, int index, AnimatableData layoutData, boolean scheduled) {
		super();
		kind = 0;
		this.callback = name;
		this.lastState = index;
		this.behavior = layoutData;
		this.scheduled = scheduled;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 0:
				return "ShapePath{" +
						"name=" + callback +
						", index=" + lastState +
						'}';
		}
		return super.toString();
	}

}
