/*
 * Shows commission rates as a two-level animated list: one group per commission, its providers as
 * children, and an optional dropdown of slab ranges on each child. onCreate sets up the toolbar
 * and progress dialog, then fetchCommissionData sends the session token to the commission endpoint
 * with this activity as listener. onResult hides the dialog and, on a "COMM" result, setupList
 * turns PaymentRequestCache.commissions into GroupItem and ChildItem objects through
 * buildGroupList and hands them to SocialListAdapter. The four counter fields are shared state
 * that buildGroupList advances across its loops, so each value depends on earlier iterations.
 */
package com.jalteza.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalteza.R;
import com.jalteza.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiListener;
import unnamed.ApiRequest;
import unnamed.AlertDialogBuilder;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.PaymentRequestCache;
import unnamed.UserSession;

public class ExpandableSocialListViewActivity extends BaseActivity implements ApiListener {
	public static final String TAG = "ExpandableSocialListViewActivity";
	ApiListener listener;
	Context context;
	private Toolbar toolbar;
	private AnimatedExpandableListView expandableListView;
	private SocialListAdapter adapter;
	private CoordinatorLayout coordinatorLayout;
	private UserSession session;
	private ProgressDialog progressDialog;
	/**
	 * previousTotal is the provider count before the current commission and runningTotal includes
	 * it. Together they bound the provider index j in buildGroupList.
	 */
	private int runningTotal = 0;
	private int previousTotal = 0;
	/**
	 * slabStart and slabTotal are cumulative slab counts that bound the slab index k. slabStart
	 * resets to 0 only when the provider index j is 0; otherwise it carries on from the last
	 * slabTotal.
	 */
	private int slabTotal = 0;
	private int slabStart = 0;

	/**
	 * Appends one GroupItem per cached commission to the passed list and returns that same list.
	 * If any step throws, the exception is logged and the groups appended so far are returned.
	 */
	private List<GroupItem> buildGroupList(List<GroupItem> groupList) {
		try {
			if (PaymentRequestCache.commissions.size() > 0 && PaymentRequestCache.commissions != null) {
				for (int i = 0; i < PaymentRequestCache.commissions.size(); i++) {
					if (i == 0) {
						previousTotal = 0;
						// After commission i, runningTotal is the sum of the provider counts of
						// commissions 0 to i. With counts 2 and 3, the first commission reads
						// providers 0–1 and the second reads providers 2–4 of its own provider
						// list.
						runningTotal = PaymentRequestCache.commissions.get(i).getProviderCount();
					} else {
						previousTotal = runningTotal;
						runningTotal = previousTotal + PaymentRequestCache.commissions.get(i).getProviderCount();
					}
					GroupItem groupItem = new GroupItem();
					groupItem.name = PaymentRequestCache.commissions.get(i).getName();
					groupItem.icon = PaymentRequestCache.commissions.get(i).getIcon();
					if (AppConstants.DEBUG)
						Log.e(TAG, "Commission  :: " + PaymentRequestCache.commissions.get(i).getName());
					if (AppConstants.DEBUG)
						Log.e(TAG, "size  :: " + PaymentRequestCache.commissions.get(i).getIcon());
					if (AppConstants.DEBUG) Log.e(TAG, "old  :: " + previousTotal);
					if (AppConstants.DEBUG) Log.e(TAG, "new  :: " + runningTotal);
					for (int j = previousTotal; j < runningTotal; j++) {           // eg provider 1, 2.. for particular Commission
						ChildItem childItem = new ChildItem();
						childItem.provider = PaymentRequestCache.commissions.get(i).getProviders().get(j).getProvider();
						// The value gets a spaced percent or rupee prefix depending on isPercent;
						// for example, a percent value of 2 gives " % 2".
						childItem.percentText = PaymentRequestCache.commissions.get(i).getProviders().get(j).isPercent() ? " % " + PaymentRequestCache.commissions.get(i).getProviders().get(j).getValue() : " ₹ " + PaymentRequestCache.commissions.get(i).getProviders().get(j).getValue();
						if (PaymentRequestCache.commissions.get(i).getProviders().get(j).hasSlabs()) {
							// Only providers with slabs get a fresh list here. Others keep the
							// empty list from ChildItem, which tells getRealChildView to hide the
							// spinner.
							childItem.slabs = new ArrayList<String>();
						 	// The slab range runs on across providers. With slab counts 2 then 3,
						 	// provider 0 reads slabs 0–1 and the next provider with slabs reads
						 	// 2–4.
						 	if (j == 0) {
								slabStart = 0;
								slabTotal = slabStart + PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabCount();
							} else {
								slabStart = slabTotal;
								slabTotal = slabStart + PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabCount();
							}
							// Position 0 holds the "slab" heading, so slab texts fill positions 1
							// onward. This also makes the list non-empty for every provider with
							// slabs, even when its slab count is 0.
							childItem.slabs.add(0, "slab");
							for (int k = slabStart, l = 1; k < slabTotal; k++, l++) {    // l => 1 for sub rules
								String symbol = PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabs().get(k).isPercent() ? " % " : " ₹ ";
								// Each row reads "from to to = symbol value"; for example, from
								// 100, to 500 and a rupee value of 5 give "100 to 500 =  ₹ 5".
								String slabText = PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabs().get(k).getFrom() + " to " +    //range from
										PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabs().get(k).getTo() + " = " +     //range to
										symbol + PaymentRequestCache.commissions.get(i).getProviders().get(j).getSlabs().get(k).getValue();      //slab value
								childItem.slabs.add(l, slabText);
							}
						}
						groupItem.children.add(childItem);
					}
					// A group is added even when it has no children, so every cached commission
					// gets a row.
					groupList.add(groupItem);
				}
			}
			return groupList;
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
		return groupList;
	}

	@SuppressWarnings("unchecked")
	private void fetchCommissionData() {
		try {
			if (NetworkUtils.checker.isOnline(getApplicationContext())) {
				progressDialog.setMessage(AppConstants.MSG_PLEASE_WAIT);
				showProgress();
				Map<String, String> params = new HashMap<String, String>();
				params.put(AppConstants.KEY_TOKEN, session.getToken());
				params.put(AppConstants.PARAM_FORMAT, AppConstants.FORMAT_JSON);
				ApiRequest.get(getApplicationContext()).send(listener, session.getBaseUrl() + AppConstants.COMMISSION_URL, params);
			} else {
				new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}

	/**
	 * The isShowing checks make repeated show and hide calls harmless: a showing dialog is not
	 * shown again, and a hidden one is not dismissed.
	 */
	private void showProgress() {
		if (!progressDialog.isShowing()) progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog.isShowing()) progressDialog.dismiss();
	}

	/**
	 * Feeds GroupItem and ChildItem data to the animated list, using positions as group and child
	 * ids. groups stays null until setData, so setData must run before the adapter is attached,
	 * because the count methods read it.
	 */
	class SocialListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements View.OnClickListener {
		private LayoutInflater inflater;
		private List<GroupItem> groups;

		public SocialListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public void onClick(View v) {
		}

		public void setData(List<GroupItem> groups) {
			this.groups = groups;
		}

		public ChildItem getChildItem(int groupPosition, int childPosition) {
			return groups.get(groupPosition).children.get(childPosition);
		}

		public GroupItem getGroupItem(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return getChildItem(groupPosition, childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		/**
		 * The count comes straight from the group's children list, so a commission with no
		 * providers reports 0.
		 */
		@Override
		public int getRealChildrenCount(int groupPosition) {
			return groups.get(groupPosition).children.size();
		}

		@Override
		public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ChildViewHolder holder;
			final ChildItem item = getChildItem(groupPosition, childPosition);
			final GroupItem group = getGroupItem(groupPosition);
			// Views are recycled through the tag. A new row is inflated and its holder stored only
			// when convertView is null; otherwise the stored holder is reused.
			if (convertView == null) {
				holder = new ChildViewHolder();
				convertView = inflater.inflate(R.layout.list_item_expandable_social_child, parent, false);
				holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.expandable_item_social_child_Linear);
				holder.providerView = (TextView) convertView.findViewById(R.id.list_provider);
				holder.percentView = (TextView) convertView.findViewById(R.id.list_percent);
				holder.slabSpinner = (Spinner) convertView.findViewById(R.id.list_slab);
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}
			holder.providerView.setText(item.provider);
			holder.percentView.setText(item.percentText);
			// Spinner visibility and adapter are set on every bind, since a recycled row may still
			// carry the previous child's spinner. INVISIBLE keeps the spinner's space in the row.
			if (item.slabs.size() > 0) {
				holder.slabSpinner.setVisibility(View.VISIBLE);
				// The spinner's rows are backed by item.slabs, with the "slab" heading first.
				ArrayAdapter<String> dataList = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, item.slabs);
				dataList.setDropDownViewResource(android.R.layout.simple_list_item_1);
				holder.slabSpinner.setAdapter(dataList);
			} else {
				holder.slabSpinner.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return getGroupItem(groupPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupViewHolder holder;
			GroupItem item = getGroupItem(groupPosition);
			if (convertView == null) {
				holder = new GroupViewHolder();
				convertView = inflater.inflate(R.layout.list_item_expandable_social, parent, false);
				holder.nameView = (TextView) convertView.findViewById(R.id.expandable_item_social_name);
				holder.iconView = (TextView) convertView.findViewById(R.id.expandable_item_social_icon);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}
			holder.nameView.setText(item.name);
			// The icon is set as text on a TextView, so GroupItem.icon holds text.
			holder.iconView.setText(item.icon);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	private void setupList() {
		try {
			List<GroupItem> list = buildGroupList(new ArrayList<GroupItem>());     //FinalList for commission showing based on its count and each other attributes
			adapter = new SocialListAdapter(ExpandableSocialListViewActivity.this);
			adapter.setData(list);
			expandableListView = (AnimatedExpandableListView) findViewById(R.id.expandable_lv_social_list_view);
			expandableListView.setAdapter(adapter);				// setting adapter
			// Returning true consumes the click, so the list does not toggle by itself and the
			// animated calls are the only expand and collapse path.
			expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					if (expandableListView.isGroupExpanded(groupPosition)) {		//toggle expandableListViews
						expandableListView.collapseGroupWithAnimation(groupPosition);
					} else {
						expandableListView.expandGroupWithAnimation(groupPosition);
					}
					return true;
				}
			});
			expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
					// Returning false leaves child clicks to the list's default handling.
					return false;
				}
			});
			// The group indicator sits in the last 50 dp of the screen width. A 1080 px wide
			// screen at density 3 gives 150 px and bounds from 930 to 1080.
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
			// setIndicatorBoundsRelative exists only from API 18, so older versions fall back to
			// absolute bounds.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
				expandableListView.setIndicatorBounds(width - widthPixels, width); // for Api 17 and below
			} else {
				expandableListView.setIndicatorBoundsRelative(width - widthPixels, width); //for Api 18 and above
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}

	static class GroupViewHolder {
		TextView nameView;
		TextView iconView;
	}

	static class ChildViewHolder {
		TextView providerView;
		TextView percentView;
		Spinner slabSpinner;
		LinearLayout itemLayout;
	}

	/**
	 * One provider row: the formatted value, the provider name, and slab rows led by the heading
	 * when present.
	 */
	static class ChildItem {
		String percentText;
		String provider;
		ArrayList<String> slabs = new ArrayList<String>();
	}

	/**
	 * One commission group. children starts empty, so a group with no providers still renders.
	 */
	static class GroupItem {
		String name;
		String icon;
		List<ChildItem> children = new ArrayList<ChildItem>();
	}

	/**
	 * hideProgress runs first so the dialog closes on every outcome. Only "COMM" builds the list;
	 * "ERROR" shows the server's message, and any other result shows the generic server string.
	 */
	@Override
	public void onResult(String result, String message) {
		try {
			hideProgress();
			if (result.equals("COMM")) {
				setupList();
			} else if (result.equals("ERROR")) {
				new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(message).show();
			} else {
				new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// listener, session and progressDialog are all set before fetchCommissionData, which uses
		// them, so this order must be kept.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expandable_list_view_social);
		context = ExpandableSocialListViewActivity.this;
		listener = this;
		session = new UserSession(getApplicationContext());
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.recharge_commision));
		setToolbar(toolbar);
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The keyboard is hidden before leaving the screen.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				onBackPressed();
			}
		});
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		try {
			fetchCommissionData();
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}
}
