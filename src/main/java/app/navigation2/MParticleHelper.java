/*
 * Pushes app user data into the mParticle SDK. buildIdentityRequest creates an identity request
 * with the logged-in user's email and customer id, or an empty one when no one is logged in. Each
 * setter fetches the SDK's current user and writes an attribute to it. A null SDK instance logs an
 * error, and a missing current user makes the call a silent no-op.
 */
package app.navigation2;

import com.mparticle.MParticle;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.MParticleUser;
import com.seltatix.DrabeLioCoreSDK.Models.User;

import app.data.UserSessionManager;

import logging.Logger;

public abstract class MParticleHelper {

   /**
    * Reads login state from UserSessionManager at call time and only builds the request; sending
    * it is left to the caller.
    */
   public static IdentityApiRequest buildIdentityRequest() {
      IdentityApiRequest identityRequest;
      if (UserSessionManager.getInstance().isLoggedIn()) {
         User user = UserSessionManager.getInstance().getCurrentUser();
         identityRequest = IdentityApiRequest.withEmptyUser()
                                             .email(user.getEmailAddress())
                                             .customerId(user.getUserId())
                                             .build();
      } else {
         identityRequest = IdentityApiRequest.withEmptyUser().build();
      }
      return identityRequest;
   }

   /**
    * Records the number twice: as an Other-type identity through Identity().modify, and as the
    * loyalty_card_number attribute. The result returned by modify is not inspected before the
    * attribute is set.
    */
   public static void setLoyaltyCardNumber(String loyaltyCardNumber) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            IdentityApiRequest identityRequest = IdentityApiRequest.withUser(user)
                                                                   .userIdentity(MParticle.IdentityType.Other, loyaltyCardNumber)
                                                                   .build();
            MParticle.getInstance().Identity().modify(identityRequest);
            user.setUserAttribute("loyalty_card_number", loyaltyCardNumber);
         }
      } else {
         Logger.logError("Failed to modify MParticle Identity Request. MParticle.getInstance() in null");
      }
   }

   /**
    * Stores the flag as the string "yes" or "no", not as a boolean.
    */
   public static void setEmailOptIn(boolean value) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            user.setUserAttribute("app_emailOptin", value ? "yes" : "no");
         }
      } else {
         Logger.logError("Failed to modify MParticle User attributes. MParticle.getInstance() in null");
      }
   }

   /**
    * Writes two complementary boolean attributes so exactly one is true, e.g. isInside true gives
    * entered true and exited false.
    */
   public static void setGeofenceState(boolean isInside) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            user.setUserAttribute("user.entered_geofence", isInside);
            user.setUserAttribute("user.exited_geofence", !isInside);
         }
      } else {
         Logger.logError("Failed to modify MParticle User attributes. MParticle.getInstance() in null");
      }
   }

   /**
    * Stored as an integer attribute, overwriting any earlier balance on the current user.
    */
   public static void setPointsBalance(int pointsBalance) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            user.setUserAttribute("points_balance", pointsBalance);
         }
      } else {
         Logger.logError("Failed to modify MParticle User attributes. MParticle.getInstance() in null");
      }
   }

   /**
    * Writes the given string verbatim to the store_id attribute.
    */
   public static void setStoreId(String loyaltyCardNumber) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            user.setUserAttribute("store_id", loyaltyCardNumber);
         }
      } else {
         Logger.logError("Failed to modify MParticle User attributes. MParticle.getInstance() in null");
      }
   }

   public static void setUserType(String userType) {
      if (MParticle.getInstance() != null) {
         MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
         if (user != null) {
            user.setUserAttribute("user_type", userType);
         }
      } else {
         Logger.logError("Failed to modify MParticle User attributes. MParticle.getInstance() in null");
      }
   }

}
