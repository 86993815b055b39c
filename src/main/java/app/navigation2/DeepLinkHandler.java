/*
 * Turns the "type" string of a Bundle into a navigation action on a DashboardActivity. handle
 * matches that string, ignoring case, against each Destination path. It then calls a method on the
 * activity, starts another screen, or parses the "id" value and passes it to a private helper. The
 * activity given to handle is kept in a field that the helpers read, so handle must run first. A
 * type that matches no path falls through to a rating dialog.
 */
package app.navigation2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Utils.BackgroundTaskUtils;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.giftcards.managecards.ManagePaymentMethodActivity;
import com.seltatix.apps.stock.views.order.NewOrderActivity;
import com.seltatix.apps.stock.views.profile.NotificationPreferencesActivity;
import com.seltatix.apps.stock.views.profile.TransactionHistoryActivity;
import com.seltatix.apps.stock.views.store.StoresActivity;
import com.seltatix.apps.stock.views.store.storedetail.StoreDetailFragment;

import app.data.StoreLocator;

import app.di.LayoutIds2;
import app.di.StringIds;

import app.model.types.DataSource;
import app.model.types.FulfillmentType;

import app.util3.AppHelper;
import app.util3.CustomTabsLauncher;
import app.util3.TierLookup;

import ui.helpers.ActivityNavigator;
import ui.helpers.DimensionUtils;

import app.navigation.StoreNavigationSource;

public class DeepLinkHandler {

   /**
    * Maps each screen to the string carried in the "type" extra; an empty type string matches
    * Unknown through its empty path.
    */
   public enum Destination {
      Home("home"),
      Find("find"),
      Pay("pay"),
      Order("order"),
      RecentOrders("recents"),
      Stores("filteredStores"),
      Category("category"),
      Product("product"),
      Reward("reward"),
      RewardDetail("reward_detail"),
      Rewards("rewards"),
      More("more"),
      StoreDetail("store_detail"),
      CheckIn("checkin"),
      External("external"),
      Unknown(""),
      Settings("settings"),
      Activity("activity"),
      Payment("payment"),
      eGift("egift"),
      PeetsCard("peetscard");

      /**
       * Public and non-final, so reassigning it changes what fromPath matches.
       */
      public String path;

      private Destination(String destination) {
         this.path = destination;
      }

      /**
       * Scans values() in declaration order and returns the first whose path equals the argument
       * ignoring case, e.g. "Recents" gives RecentOrders and "filteredStores" gives Stores; null
       * or no match gives Unknown.
       */
      public static Destination fromPath(String destination) {
         if (destination != null) {
            for (Destination d : Destination.values()) {
               if (destination.equalsIgnoreCase(d.path)) {
                  return d;
               }
            }
         }
         return Unknown;
      }
   }

   /**
    * Set by handle and read by the private helpers, including the main-thread callback in
    * openStoreDetail; it stays null until handle sees a bundle with a "type" key.
    */
   DashboardActivity activity;

   public DeepLinkHandler() {
   }

   /**
    * Does nothing when data is null, has no "type" key, or maps it to null; otherwise it
    * dispatches once on the parsed Destination. Home and CheckIn take no action, and Pay and
    * PeetsCard both open the pay screen.
    */
   public void handle(DashboardActivity activity, Bundle data) {

      if (data != null && data.containsKey("type")) {
         // Stored before dispatch because the helpers read this field instead of taking the
         // activity as a parameter.
         this.activity = activity;
         String screenType = data.getString("type");

         if (screenType != null) {
            switch (Destination.fromPath(screenType)) {
               case Home:
                  break;

               case Find:
                  StoresActivity.start(activity, true, FulfillmentType.Unknown, true, false, StoreNavigationSource.NewOrder);
                  break;

               case Pay:
                  activity.openPayScreen();
                  break;

               case Order:
                  NewOrderActivity.Companion.open(activity, null);
                  break;

				case Stores:
					activity.startNewOrderWithStores();
					break;

               case RecentOrders:
                  NewOrderActivity.Companion.openWithOptions(
                     activity,
                     null,
                     null,
                     true,
                     null
                  );
                  break;

               case Category:
                  // Passed on unchecked; Bundle.getString returns null when the "id" key is
                  // absent.
                  String categoryId = data.getString("id");
                  activity.openCategory(categoryId);
                  break;

               case Product:
                  // Long.parseLong throws NumberFormatException for a null or non-numeric id, and
                  // it is caught here, so such links do nothing.
                  try {
                     openProduct(Long.parseLong(data.getString("id")));
                  } catch (NumberFormatException e) {
                  }
                  break;

               case Reward:
                  String rewardId = data.getString("id");
                  activity.showRewardById(rewardId);
                  break;

               case RewardDetail:
                  try {
                     openRewardDetail(Integer.parseInt(data.getString("id")));
                  } catch (NumberFormatException e) {
                  }
                  break;

               case Rewards:
                  // Without a non-empty id the first tab opens; a numeric id becomes a tab index
                  // through TierLookup, and a non-numeric id such as "abc" keeps index 0.
                  if (data.containsKey("id") && !data.getString("id").isEmpty()) {
                     int tabIndex = 0;
                     try {
                        tabIndex = TierLookup.Companion.getTierIndex(Integer.parseInt(data.getString("id")));
                     } catch (NumberFormatException e) {
                     }
                     activity.openRewardsTab(tabIndex);
                  } else
                     activity.openRewardsTab(0);
                  break;

               case More:
                  activity.openMoreScreen();
                  break;

               case StoreDetail:
                  try {
                     // As with Product, a missing or non-numeric id is caught and the link is
                     // ignored.
                     openStoreDetail(Integer.parseInt(data.getString("id")));
                  } catch (NumberFormatException e) {
                  }
                  break;

               case CheckIn:
                  break;

               case External:
                  // The raw id is treated as a URL; openExternalUrl skips null or empty values, so
                  // the key may be absent.
                  openExternalUrl(data.getString("id"));
                  break;

               case Settings:
                  ActivityNavigator.navigate(activity, NotificationPreferencesActivity.class);
                  break;

               case Activity:
                  ActivityNavigator.navigate(activity, TransactionHistoryActivity.class);
                  break;

               case Payment:
                  ActivityNavigator.navigate(activity, ManagePaymentMethodActivity.class);
                  break;

               case eGift:
                  activity.openBranchSession();
                  break;

               case PeetsCard:
                  activity.openPayScreen();
                  break;

               case Unknown:
               default:
                  showRateDialog();
                  break;
            }
         }
      }
   }

   /**
    * Looks up the store on a background task, then on the main thread shows either a not-found
    * alert or the detail fragment. Only a null store decides the branch; the callback's error
    * argument is not read.
    */
   private void openStoreDetail(int storeId) {
      BackgroundTaskUtils.execute(new BackgroundTaskUtils.Task() {
         public void run() {
            Store store = StoreLocator.getInstance().getStoreById(storeId, DataSource.OriginalData);
            BackgroundTaskUtils.notifyOnMainThread(new BackgroundTaskUtils.Callback() {
               public void onResult(Exception error) {
                  if (store == null) {
                     AppHelper.showAlert(activity, activity.getString(StringIds.storeNotFoundMessage));
                  } else {
                     StoreDetailFragment.showStore(activity.getSupportFragmentManager(), store, false);
                  }
               }
            });
         }
      });
   }

   private void openProduct(long productId) {
      activity.openNewOrderForStore(productId);
   }

   /**
    * Builds a three-button dialog with an inflated custom title. Positive passes this app's
    * package name to DimensionUtils.openAppStore, negative opens the help page through
    * CustomTabsLauncher, and neutral only dismisses.
    */
   private void showRateDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      // Inflated with no parent, so the root view of this layout must be a TextView or the cast
      // throws.
      TextView title = (TextView) activity.getLayoutInflater().inflate(LayoutIds2.rateDialogTitle, null);

      builder.setCustomTitle(title);
      title.setText(activity.getString(StringIds.rateDialogMessage));
      builder.setPositiveButton(StringIds.rateDialogPositiveButton, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            DimensionUtils.openAppStore(activity, activity.getPackageName());
            dialog.dismiss();
         }
      });
      builder.setNegativeButton(StringIds.rateDialogNegativeButton, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            CustomTabsLauncher.openHelpPage(activity);
            dialog.dismiss();
         }
      });
      builder.setNeutralButton(StringIds.rateDialogNeutralButton, new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
         }
      });

      builder.show();
   }

   private void openRewardDetail(int rewardId) {

   }

   /**
    * TextUtils.isEmpty is true for both null and "", so a link without a usable id opens nothing.
    */
   private void openExternalUrl(String url) {
      if (!TextUtils.isEmpty(url)) {
         CustomTabsLauncher.openCustomTab(activity, url);
      }
   }
}
