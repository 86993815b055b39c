/*
 * Starts an order by loading the shared basket from a store, a favorite order or a recent order.
 * It can first ask the user about a basket that already holds products. startOrderFlow checks the
 * activity, then either confirms through a dialog or calls placeOrder directly. placeOrder rejects
 * a call with no source and otherwise runs createBasket on a background task, which keeps the
 * first applied reward, loads the source and reapplies that reward. Results go through
 * notifyResult on the main thread, and errors become dialogs.
 */
package app.navigation2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.AppUtils;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;

import app.data.BasketManager;
import app.data.UserSessionManager;

import app.di.StringIds;

import app.location.BroadcastUtils;
import app.location.RealmSetup;

import app.model.types.AppEvent;

import logging.Logger;

import ui.helpers.DialogUtils;

public abstract class OrderStarter {
   /**
    * Called through notifyResult on the main thread, but not at all when startOrderFlow returns
    * early for a null or finishing activity.
    */
   public interface CompletionCallback {
      void onComplete(boolean success);
   }

   /**
    * True means go on with the order, false means cancel. Depending on the path it runs on the
    * caller's thread, the UI thread or a background task.
    */
   public interface ConfirmCallback {
      void onResult(boolean confirmed);
   }

   /**
    * Runs reAddProducts off the main thread and reports true if it succeeds. On any exception it
    * posts an error message and reports false, which cancels the order.
    */
   private static void resetBasket(final Activity activity, final ConfirmCallback callback) {
      BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
         public void run() {
            try {
               BasketManager.getInstance().reAddProducts();
               callback.onResult(true);
            } catch (Exception error) {
               showError(activity, error);
               callback.onResult(false);
            }
         }
      });
   }

   /**
    * Proceeds at once when there is no basket or it has zero products. Otherwise it shows the
    * caller's dialog if a title is given, or the default start-order dialog if not; e.g. 2
    * products and a null title show showStartOrderDialog.
    */
   private static void checkBasketBeforeOrder(Activity activity, ConfirmCallback callback, String title, String message, String positiveText, String negativeText) {
      if (BasketManager.getInstance().getBasket() == null || BasketManager.getInstance().getBasket().getTotalProductsCount() <= 0) {
         callback.onResult(true);
      } else if (title != null && !title.isEmpty()) {
         showConfirmDialog(activity, callback, title, message, positiveText, negativeText);
      } else {
         showStartOrderDialog(activity, callback);
      }
   }

   /**
    * Hands createBasket to a background task, so this returns before the basket changes.
    */
   private static void applyOrderSource(final Activity activity, final Store store, final FavoriteOrder favoriteOrder, final RecentOrder recentOrder,final Boolean keepExistingItems, final CompletionCallback callback) {
      // Process async work
      BackgroundTaskUtils.execute(() -> createBasket(store, favoriteOrder, recentOrder, keepExistingItems, callback, activity));
   }

   /**
    * Runs on a background thread and uses one source, checked in this order: store, favoriteOrder,
    * recentOrder. With a store, a logged-in user gets startBasketForStore while a guest only has
    * the store set. keepExistingItems affects only the recent-order path.
    */
   private static void createBasket(Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder,Boolean keepExistingItems, CompletionCallback callback, Activity activity) {
      try {
         // Always preserve first applied reward, if any
         LoyaltyReward reward = null;
         if (BasketManager.getInstance().getBasket() != null
                 && !BasketManager.getInstance().getBasket().appliedRewards.isEmpty()) {
            reward = BasketManager.getInstance().getBasket().appliedRewards.get(0);
         }

         // apply basket source
         if (store != null) {
            if (UserSessionManager.getInstance().isLoggedIn()) {
               BasketManager.getInstance().startBasketForStore(store);
            } else {
               BasketManager.getInstance().setStore(store);
            }

         } else if (favoriteOrder != null) {
            BasketManager.getInstance().loadFavoriteOrder(favoriteOrder);

         } else if (recentOrder != null) {
            BasketManager.getInstance().loadRecentOrder(recentOrder, keepExistingItems);
         }

         // Reapply reward if allowed
         if (reward != null) {
            // A failure to reapply the reward is only logged and does not fail the order.
            try {
               BasketManager.getInstance().applyReward(reward);
            } catch (Exception rewardError) {
               Logger.logException(rewardError);
            }
         }

         notifyResult(callback, true);

      } catch (Exception error) {
         // The store-closed dialog replaces the generic message, so each failure shows one dialog.
         if (!showStoreClosedError(activity, error, store)) {
            showError(activity, error);
         }
         notifyResult(callback, false);
      }
   }

   /**
    * Uses a store only and no custom text, so when checkBasket is true a non-empty basket gets the
    * default start-order dialog.
    */
   public static void startOrder(Activity activity, Store store, CompletionCallback callback, boolean checkBasket) {
      startOrderWithItems(activity, store, callback, checkBasket, null, null, null, null);
   }

   /**
    * Passes null favorite and recent orders with keepExistingItems false; the confirm strings
    * apply only when confirmTitle is non-empty.
    */
   public static void startOrderWithItems(Activity activity, Store store, CompletionCallback callback, boolean checkBasket, String confirmTitle, String confirmMessage, String confirmOkButton, String confirmCancelButton) {
      startOrderFlow(activity, store, null, null,false, callback, checkBasket, confirmTitle, confirmMessage, confirmOkButton, confirmCancelButton);
   }

   /**
    * Posts to the main thread so onComplete may touch UI. On success only, it then broadcasts
    * BasketCreated using RealmSetup.appContext rather than the activity.
    */
   private static void notifyResult(final CompletionCallback callback, final boolean success) {
      BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
         public void onResult(Exception error) {
            callback.onComplete(success);
            if (success) {
               BroadcastUtils.sendEvent(RealmSetup.appContext, AppEvent.BasketCreated);
            }
         }
      });
   }

   public static void showStartOrderDialog(Activity activity, ConfirmCallback callback) {
      Resources res = activity.getResources();
      showConfirmDialog(activity, callback,
              res.getString(StringIds.startOrderTitle),
              res.getString(StringIds.startOrderMessage),
              res.getString(StringIds.startOrderPositiveButton),
              res.getString(StringIds.startOrderNegativeButton)
      );
   }

   /**
    * Positive runs resetBasket, which reports true or false; negative reports false. The key
    * listener reports false when Back is released but returns false, leaving the key unconsumed.
    * If DialogUtils returns null, no listener is attached.
    */
   public static void showConfirmDialog(Activity activity, ConfirmCallback callback, String title, String message, String positiveText, String negativeText) {
      Dialog dialog = DialogUtils.showTwoButtonDialog(activity, title, message,
              positiveText, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    resetBasket(activity, callback);
                 }
              },
              negativeText, new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {
                    callback.onResult(false);
                 }
              }, true);
      if (dialog != null) {
         dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
               if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                  callback.onResult(false);
               }
               return false;
            }
         });
      }
   }

   /**
    * Returns true only when the lowercased error message contains the lowercased store-closed
    * resource text and a store is known; it then posts a dialog titled with the store's name.
    * Otherwise it returns false so the caller shows the generic error.
    */
   private static boolean showStoreClosedError(final Activity activity, Exception error, final Store store) {
      if (error != null) {
         final Resources res = activity.getResources();
         String errorMessage = AppUtils.getErrorMessage(error);
         if (!TextUtils.isEmpty(errorMessage)) {
            String errorMsg = errorMessage.toLowerCase();
            String text = res.getString(StringIds.storeClosedErrorText).toLowerCase();
            if (errorMsg.contains(text) && store != null) {
               BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
                  public void onResult(Exception error) {
                     DialogUtils.showTwoButtonDialog(activity,
                             String.format(res.getString(StringIds.storeClosedTitle), store.getName()),
                             res.getString(StringIds.storeClosedMessage),
                             res.getString(StringIds.storeClosedOkButton), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                             }, null, null, true);
                  }
               });
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Posts to the main thread, so background tasks can call it, and shows only the part
    * AppUtils.getSecondSegment takes from the error message.
    */
   private static void showError(final Activity activity, final Exception error) {
      BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
         public void onResult(Exception tmp) {
            String errorMessage = AppUtils.getSecondSegment(AppUtils.getErrorMessage(error));
            DialogUtils.showMessage(activity, errorMessage);
         }
      });
   }

   /**
    * With no source at all it reports failure without touching the basket.
    */
   private static void placeOrder(Activity activity, Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder,final boolean keepExistingItems, CompletionCallback callback) {
      if (store == null && favoriteOrder == null && recentOrder == null) {
         notifyResult(callback, false);
      } else {
         applyOrderSource(activity, store, favoriteOrder, recentOrder , keepExistingItems,callback);
      }
   }

   /**
    * Returns without calling the callback when the activity is null or finishing. With
    * checkBasket, the order goes ahead only if the confirm step reports true; false reports
    * failure.
    */
   private static void startOrderFlow(Activity activity, Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder, final boolean keepExistingItems, CompletionCallback callback, boolean checkBasket, String confirmTitle, String confirmMessage, String confirmOkButton, String confirmCancelButton) {
      if (activity == null || activity.isFinishing()) {
         return;
      }

      if (checkBasket) {
         checkBasketBeforeOrder(activity, new ConfirmCallback() {
            @Override
            public void onResult(boolean resetBasket) {
               if (resetBasket) {// Place order
                  placeOrder(activity, store, favoriteOrder, recentOrder,keepExistingItems,  callback);

               } else {
                  notifyResult(callback, false);
               }
            }
         }, confirmTitle, confirmMessage, confirmOkButton, confirmCancelButton);

      } else {// Place order
         placeOrder(activity, store, favoriteOrder, recentOrder,keepExistingItems, callback);
      }
   }
}
