/*
 * Adds fades to an ExpandableListView by sharing one SparseArray of animations, keyed by group
 * position, between the view and its adapter. The view puts a fade into that map before it expands
 * or collapses a group, and the adapter's getChildView starts it on each child row it builds for
 * that group. After ANIMATION_DURATION a posted task removes the entry, and for a collapse that
 * task also collapses the group. Subclasses supply children through getRealChildrenCount and
 * getRealChildView, because the adapter keeps getChildrenCount and getChildView final.
 */
package com.jalteza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups can open and close with a short fade of their child rows.
 * Its adapter gives the children through getRealChildrenCount and getRealChildView.
 */
public class AnimatedExpandableListView extends ExpandableListView {
	/**
	 * Milliseconds, used both as the length of each fade and as the delay before its map entry is
	 * removed.
	 */
	private static final long ANIMATION_DURATION = 300;
	private AnimatedExpandableListAdapter adapter;

	public AnimatedExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(AnimatedExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter;
	}

	/**
	 * Expands the group at once; its rows fade in as they are laid out.
	 */
	public boolean expandGroupWithAnimation(final int groupPosition) {
		// The entry has to be in place before expandGroup, since the child rows built by the
		// layout that follows read it.
		adapter.animations.put(groupPosition, fade(0f, 1f));
		boolean expanded = expandGroup(groupPosition);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// After the fade, rows for this group get clearAnimation from getChildView.
				adapter.animations.remove(groupPosition);
			}
		}, ANIMATION_DURATION);
		// The result comes from expandGroup, so it can be true before the fade has finished.
		return expanded;
	}

	/**
	 * Fades the group's rows out, then collapses it.
	 */
	public boolean collapseGroupWithAnimation(final int groupPosition) {
		// A collapse has no new layout of its own, so notifyDataSetChanged rebuilds the visible
		// rows to start the fade-out on them.
		adapter.animations.put(groupPosition, fade(1f, 0f));
		adapter.notifyDataSetChanged();
		postDelayed(new Runnable() {
			@Override
			public void run() {
				adapter.animations.remove(groupPosition);
				// Collapsing only now, after the fade, lets the rows stay visible long enough to
				// fade; the group counts as expanded until then.
				collapseGroup(groupPosition);
			}
		}, ANIMATION_DURATION);
		return true;
	}

	private static Animation fade(float fromAlpha, float toAlpha) {
		Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
		animation.setDuration(ANIMATION_DURATION);
		// Keeps the final alpha, so rows that have faded out stay invisible until the delayed
		// collapse removes them.
		animation.setFillAfter(true);
		return animation;
	}

	public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
		/**
		 * Written by the view and read in getChildView; a group with no entry has no running fade.
		 */
		private final SparseArray<Animation> animations = new SparseArray<Animation>();

		public abstract int getRealChildrenCount(int groupPosition);

		public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

		@Override
		public final int getChildrenCount(int groupPosition) {
			return getRealChildrenCount(groupPosition);
		}

		@Override
		public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
			Animation animation = animations.get(groupPosition);
			if (animation == null) {
				view.clearAnimation();
			} else if (view.getAnimation() != animation) {
				view.startAnimation(animation);
			}
			return view;
		}
	}
}
