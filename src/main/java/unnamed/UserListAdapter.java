/*
 * Shows users in RecyclerView rows with user name, name, balance and, when the DMR setting is
 * "true", a DMR balance. Each row can start a forgot-password request after a confirm dialog, or
 * open CreditandDebitActivity with that row's user name. items is the displayed list and is the
 * caller's own list. originalItems is the snapshot that filter narrows items from, and onResult
 * grows both lists from PaymentRequestCache.userList. UserSession supplies the settings and the
 * base URL, and onResult also writes the shared AppConstants.isLastPage flag.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalteza.R;
import com.jalteza.activity.CreditandDebitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter over UserItem rows that is also its own ApiListener. Forgot-password replies and user
 * page results therefore come back to onResult in this class.
 */
public class UserListAdapter extends RecyclerView.Adapter implements ApiListener {

    /**
     * Set on Logger just before each caught exception is logged, so log entries from this adapter
     * carry this tag.
     */
    public static final String TAG = "UserListAdapter";
    private final Context context;
    private List<UserItem> items;
    private List<UserItem> originalItems;
    private List<UserItem> copyItems;
    ApiListener apiListener;
    private ProgressDialog progressDialog;
    private UserSession userSession;
    private LayoutInflater inflater;
    private int selectedIndex = 0;


    /**
     * The given list is kept by reference, not copied, so filter and onResult also change the
     * caller's list.
     */
    public UserListAdapter(Context context, List<UserItem> items, ListenerProvider sel) {
        this.context = context;
        this.items = items;
        // Pointing apiListener at the adapter itself means the request sent in
        // requestForgotPassword reports back to this class's onResult.
        this.apiListener = this;

        // Built on the same context, this session supplies the base URL and the add/reverse,
        // user-name and DMR settings that are read later.
        userSession = new UserSession(this.context);
        progressDialog = new ProgressDialog(this.context);
        // Not cancelable, so the wait dialog stays up until hideProgress runs in onResult.
        progressDialog.setCancelable(false);

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Snapshot that filter rebuilds from. onResult appends the rows of each "USER" page to it
        // as well as to items, so filtering keeps them.
        originalItems = new ArrayList<UserItem>();
        originalItems.addAll(this.items);

        // create a copy
        copyItems = new ArrayList<UserItem>();
        copyItems.addAll(this.items);
    }

    /**
     * Sends the forgot-password request for the given user name. The reply arrives in onResult,
     * which dismisses the dialog shown here. Without a connection nothing is sent and an alert is
     * shown instead.
     */
    private void requestForgotPassword(String username) {

        try {

            if (NetworkUtils.checker.isOnline(context)) {


                progressDialog.setMessage(AppConstants.MSG_PLEASE_WAIT);
                showProgress();

                // The request carries "uid" = user name and "format" = "json", and goes to the
                // session base URL followed by "/ws/mobile/v5/forgot".
                final Map<String, String> param = new HashMap<String, String>();
                param.put(AppConstants.PARAM_UID, username);
                param.put(AppConstants.PARAM_FORMAT, AppConstants.FORMAT_JSON);
                ApiRequest.get(context).send(apiListener, ((userSession.getBaseUrl()) + AppConstants.FORGOT_URL), param);

            } else {
                new AlertDialogBuilder(context, 3)
                        .setTitleText(context.getString(R.string.oops))
                        .setContentText(context.getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            // Errors are logged under TAG and not rethrown, so a click never crashes on this path.
            Logger.setTag(TAG);
            Logger.log(e);
            e.printStackTrace();
        }
    }


    private void showProgress() {
        // The isShowing checks make both helpers safe to repeat: a second showProgress does not
        // show the dialog again, and hideProgress on a hidden dialog does nothing.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, contents of items rather than originalItems.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from buildViewHolder, so the cast to UserViewHolder matches.
        bindItem((UserViewHolder) holder, position);
    }

    /**
     * As an inner, non-static class, each holder reads the adapter's items, userSession and
     * context. The holder is also the click listener for both its forgot layout and its
     * add/reverse view.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView usernameView;
        public TextView nameView;
        public TextView balanceView;
        public TextView dmrBalanceView;
        public TextView addReverseView;
        public LinearLayout forgotLayout;

        public UserViewHolder(View itemView) {
            super(itemView);
            usernameView = (TextView) itemView.findViewById(R.id.list_username);
            nameView = (TextView) itemView.findViewById(R.id.list_name);
            balanceView = (TextView) itemView.findViewById(R.id.list_balance);
            dmrBalanceView = (TextView) itemView.findViewById(R.id.list_dmrbalance);
            addReverseView = (TextView) itemView.findViewById(R.id.list_add_reverse);
            // Checked once when the holder is created, and bindItem never touches this view. A
            // later change to the setting therefore affects only holders created afterwards.
            if (userSession.getAddReverseSetting().equals("false")) {
                addReverseView.setVisibility(View.GONE);
            }
            forgotLayout = (LinearLayout) itemView.findViewById(R.id.liner_forgot);
            itemView.findViewById(R.id.list_add_reverse).setOnClickListener(this);
            itemView.findViewById(R.id.liner_forgot).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.liner_forgot:
                        // getAdapterPosition is read at click time, so the name comes from items
                        // as it is now, after any filter. It is final so the dialog listeners
                        // below can use it.
                        final String userName = items.get(getAdapterPosition()).getUsername();

                        // Any non-empty user name is accepted when the setting is "false", otherwise at least 10 characters are required
                        if (userSession.getUsernameSetting() != null && userSession.getUsernameSetting().equals("false")) {
                            if (userName.length() < 1) {
                                new AlertDialogBuilder(context, 3)
                                        .setTitleText(context.getResources().getString(R.string.oops))
                                        .setContentText("User Name Not Valid!")
                                        .show();
                            } else {
                                new AlertDialogBuilder(context, 3)
                                        .setTitleText(context.getResources().getString(R.string.are))
                                        .setContentText(context.getResources().getString(R.string.forgot_send))
                                        .setCancelText(context.getResources().getString(R.string.no))
                                        .setConfirmText(context.getResources().getString(R.string.yes))
                                        .showCancelButton(true)
                                        .setCancelClickListener(new AlertDialogBuilder.AlertButtonListener() {

                                            @Override
                                            public void onClick(AlertDialogBuilder alertDialog) {
                                                // Cancel only closes the dialog, and no request is
                                                // sent.
                                                alertDialog.closeDialog();

                                            }
                                        })
                                        .setConfirmClickListener(new AlertDialogBuilder.AlertButtonListener() {
                                            @Override
                                            public void onClick(AlertDialogBuilder alertDialog) {
                                                // The confirm dialog closes before
                                                // requestForgotPassword shows the wait dialog.
                                                alertDialog.closeDialog();
                                                requestForgotPassword(userName);

                                            }
                                        })
                                        .show();

                            }

                        } else {

                            // Example: with the setting "false", "abc" is accepted. With any other
                            // value, or no value, "abc" is rejected and "abcdefghij", at ten
                            // characters, is accepted.
                            if (userName.length() < 10) {

                                new AlertDialogBuilder(context, 3)
                                        .setTitleText(context.getResources().getString(R.string.oops))
                                        .setContentText("User Name Not Valid!")
                                        .show();

                            } else {

                                new AlertDialogBuilder(context, 3)
                                        .setTitleText(context.getResources().getString(R.string.are))
                                        .setContentText(context.getResources().getString(R.string.forgot_send))
                                        .setCancelText(context.getResources().getString(R.string.no))
                                        .setConfirmText(context.getResources().getString(R.string.yes))
                                        .showCancelButton(true)
                                        .setCancelClickListener(new AlertDialogBuilder.AlertButtonListener() {

                                            @Override
                                            public void onClick(AlertDialogBuilder alertDialog) {
                                                alertDialog.closeDialog();

                                            }
                                        })
                                        .setConfirmClickListener(new AlertDialogBuilder.AlertButtonListener() {
                                            @Override
                                            public void onClick(AlertDialogBuilder alertDialog) {
                                                alertDialog.closeDialog();
                                                requestForgotPassword(userName);

                                            }
                                        })
                                        .show();

                            }
                        }


                        break;
                    case R.id.list_add_reverse:
                        Intent intent = new Intent(context, CreditandDebitActivity.class);
                        // The user name travels under the "username" key. The context must be an
                        // Activity; otherwise the cast throws, the exception is logged, and
                        // nothing opens.
                        intent.putExtra(AppConstants.PARAM_USERNAME, items.get(getAdapterPosition()).getUsername());
                        ((Activity) context).startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        break;
                }
            } catch (Exception e) {
                Logger.setTag(TAG);
                Logger.log(e);
                e.printStackTrace();
            }
        }
    }

    public UserViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, which requires that the inflated
        // view not be attached yet.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_user, parent, false);
        UserViewHolder holder = new UserViewHolder(v);
        return holder;
    }

    public void bindItem(UserViewHolder holder, int position) {

        try {

            if ((this.items.size()) > 0 && this.items != null) {
                holder.usernameView.setText(this.items.get(position).getUsername());
                holder.nameView.setText(this.items.get(position).getName());
                holder.balanceView.setText(this.items.get(position).getBalance());
                // Both branches set the visibility because holders are recycled and keep whatever
                // visibility an earlier row left on them.
                if (userSession.getDmrSetting().equals("true")) {
                    holder.dmrBalanceView.setVisibility(View.VISIBLE);
                    holder.dmrBalanceView.setText(this.items.get(position).getDmrBalance());
                } else {
                    holder.dmrBalanceView.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            Logger.setTag(TAG);
            Logger.log(e);
            e.printStackTrace();
        }


    }

    public void filter(final String text) {
        try {

            // Both the query and each field are lowercased with the default locale, so "RAJ" finds
            // "raj". A null text throws here, before clear, so items stays as it was and the error
            // is only logged.
            String charText = text.toLowerCase(Locale.getDefault());
            // items is emptied and rebuilt from originalItems each time, so narrowing works on the
            // full set, not on the previous result.
            items.clear();
            if (charText.length() == 0) {
                items.addAll(originalItems);
            } else {
                // The else-if chain adds a row at most once even when several fields match,
                // checking user name, then balance, then name. Balance is matched as text, so "50"
                // finds "150.00".
                for (UserItem wp : originalItems) {
                    if (wp.getUsername().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(wp);
                    } else if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(wp);
                    } else if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        items.add(wp);
                    }
                }
            }
            notifyDataSetChanged();

        } catch (Exception e) {
            Logger.setTag(TAG);
            Logger.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String response, String method) {
        try {
            // Dismissing first means the wait dialog from requestForgotPassword closes whatever
            // kind of response arrives. A null response throws at the equals call below and is
            // logged.
            hideProgress();
            if (response.equals("USER")) {
                if ((PaymentRequestCache.userList.size()) >= AppConstants.minPageItems) {
                    // USER appends the shared PaymentRequestCache.userList after the rows already
                    // shown, and to the snapshot that filter rebuilds from.
                    items.addAll(PaymentRequestCache.userList);
                    // There is no duplicate check, so if the same page is delivered twice, its
                    // rows are appended twice to both lists.
                    originalItems.addAll(PaymentRequestCache.userList);
                    // A page of 20 rows sets isLastPage to true, while a page of 7 sets it to
                    // false. An empty page also passes the minPageItems check and sets it to
                    // false.
                    if ((PaymentRequestCache.userList.size()) == AppConstants.PAGE_SIZE) {
                        AppConstants.isLastPage = true;
                    } else {
                        AppConstants.isLastPage = false;
                    }
                    notifyDataSetChanged();


                }
            } else if (response.equals("ELSE")) {
                // "ELSE" only clears isLastPage. Neither list changes, and no redraw is requested.
                AppConstants.isLastPage = false;
            } else if (response.equals("SUCCESS")) {
                // For "SUCCESS", "FAILED" and "ERROR", the method argument is shown as the message
                // text, with dialog kinds 2, 1 and 3 in that order. Any other response shows the
                // generic server string instead.
                new AlertDialogBuilder(context, 2)
                        .setTitleText(context.getString(R.string.success))
                        .setContentText(method)
                        .show();
            } else if (response.equals("FAILED")) {
                new AlertDialogBuilder(context, 1)
                        .setTitleText(context.getString(R.string.oops))
                        .setContentText(method)
                        .show();
            } else if (response.equals("ERROR")) {
                new AlertDialogBuilder(context, 3)
                        .setTitleText(context.getString(R.string.oops))
                        .setContentText(method)
                        .show();
            } else {
                new AlertDialogBuilder(context, 3)
                        .setTitleText(context.getString(R.string.oops))
                        .setContentText(context.getString(R.string.server))
                        .show();

            }
        } catch (Exception e) {
            Logger.setTag(TAG);
            Logger.log(e);
            e.printStackTrace();
        }

    }


}
