/*
 * Upgrades a stored Realm database schema one version at a time, from the version the file was
 * written with up to the last step handled below. Realm calls migrate with the stored and target
 * versions. Each if block handles one stored version, changes the schema and increments
 * oldVersion, so the blocks cascade from the starting version through every later block. Field
 * type changes either go through retypeFieldToLong or repeat its pattern inline: add a temporary
 * field, copy every row with transform, drop the old field, then rename the temporary one.
 * decryptValue rewrites one stored token value during the step from version 37.
 */
package app.location;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import com.seltatix.DrabeLioCoreSDK.Utils.AesHelper;

import java.util.Date;

import logging.Logger;

/**
 * Has no fields, so every step reads and writes only the schema of the DynamicRealm passed in, and
 * one instance can serve any number of migrations.
 */
public class RealmMigration implements io.realm.RealmMigration {

    /**
     * Replaces the object's "value" string with the result of AesHelper.encrypt on that string. If
     * the helper throws an Exception, the error is logged and the field keeps its old value, so
     * one failing row does not stop the transform that calls this for each token.
     */
    private static void decryptValue(DynamicRealmObject obj) {
        String val = obj.getString("value");
        try {
            obj.setString("value", AesHelper.encrypt(val));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The blocks must stay in ascending version order, and each must end with oldVersion++.
     * Because oldVersion is a local copy, incrementing it only decides which later blocks run. For
     * example, a file stored at version 36 skips blocks 0 to 35, runs 36, becomes 37, runs the
     * token rewrite, becomes 38, and continues into 39. newVersion is only logged, never compared.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every step uses this one RealmSchema handle, so a class created in one step is visible
        // to schema.get in the later steps of the same call.
        RealmSchema schema = realm.getSchema();
        Logger.info("RealmMigration: From " + oldVersion + " To: " + newVersion);

        // Version 0 is the starting schema. Classes are created before anything that links to
        // them, because addRealmListField and addRealmObjectField take the target's schema from
        // schema.get. RealmStoreValueCard and RealmStore are looked up rather than created, so
        // they must already exist in the stored file.
        if (oldVersion == 0) {

            // RealmFavoriteOrder
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            // RealmStoreValueCard
            schema.get("RealmStoreValueCard")
                    .addField("cardPin", String.class);

            // RealmOrderChoice
            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            // RealmOrderProduct lists RealmOrderChoice and is itself listed by RealmRecentOrder
            // below, so these three creates must run in this order.
            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            // RealmRecentOrder
            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", double.class)
                    .addField("taxes", double.class)
                    .addField("total", double.class)
                    .addField("vendorId", int.class)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));

            oldVersion++;
        }

        // Versions 1 and 2 each add one nullable string column, so existing loyalty programs read
        // null for misc1 and misc2.
        if (oldVersion == 1) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc1", String.class);

            oldVersion++;
        }

        if (oldVersion == 2) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc2", String.class);

            oldVersion++;
        }

        // This step adds a store link to RealmFavoriteOrder, and step 7 replaces that link with a
        // plain storeId. The link therefore exists only in files stored at versions 4 through 7.
        if (oldVersion == 3) {

            // RealmRecentProduct
            schema.create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY);

            // RealmFavoriteOrder
            schema.get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore"));

            // RealmNewsItem
            schema.get("RealmNewsItem")
                    .addField("userSurveyId", String.class);

            // RealmLoyaltyProgram
            schema.get("RealmLoyaltyProgram")
                    .addField("misc3", String.class);

            oldVersion++;
        }

        // storeId starts as an int on both classes and is widened to long in step 28. Rows that
        // existed before this step read 0.
        if (oldVersion == 4) {
            // RealmRecentProduct
            schema.get("RealmRecentProduct")
                    .addField("storeId", int.class);

            // RealmOrderProduct
            schema.get("RealmOrderProduct")
                    .addField("storeId", int.class);

            oldVersion++;
        }

        // termsAndConditions is a required boolean, so existing users read false until something
        // writes the field.
        if (oldVersion == 5) {
            // RealmUser
            schema.get("RealmUser")
                    .addField("termsAndConditions", boolean.class);

            oldVersion++;
        }

        // RealmLoyaltyRedeemableReward is created first because the redeemables list on
        // RealmLoyaltyProgram needs its schema. RealmLoyaltyTransaction links to
        // RealmStoreValueCard and RealmLoyaltyRedemption, which are looked up rather than created,
        // so both must already exist.
        if (oldVersion == 6) {
            // RealmLoyaltyRedeemableReward
            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class);


            // RealmLoyaltyProgram
            schema.get("RealmLoyaltyProgram")
                    .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));

            // RealmLoyaltyAccount
            schema.get("RealmLoyaltyAccount")
                    .addField("redeemablePoints", int.class);

            // RealmLoyaltyTransaction
            schema.create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", double.class)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", boolean.class)
                    .addField("storeNumber", String.class)
                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"));

            oldVersion++;
        }

        // removeField drops only the link values; the linked RealmStore objects stay. The new
        // storeId columns hold 0 on every existing favourite and recent order, so those rows lose
        // their store association at this step.
        if (oldVersion == 7) {
            // RealmFavoriteOrder
            schema.get("RealmFavoriteOrder")
                    .removeField("store")
                    .addField("storeId", int.class);

            // RealmRecentOrder
            schema.get("RealmRecentOrder")
                    .removeField("store")
                    .addField("storeId", int.class);

            oldVersion++;
        }

        // heroContent, ctas and tags on RealmRichMessage point at the three classes created just
        // above it, so those creates must come first. RealmString is a one-field wrapper, and tags
        // holds a list of those objects.
        if (oldVersion == 8) {

            // RealmRichMessageCta
            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);

            // RealmRichMessageHeroContent
            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);

            // RealmString
            schema.create("RealmString")
                    .addField("val", String.class);

            // RealmRichMessage
            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"));

            oldVersion++;
        }

        // Pending cards are created before invites because RealmStoreValueCardInvite links each
        // invite to one RealmStorePendingValueCard through giftCard. Existing cards read 0 for the
        // new accountId.
        if (oldVersion == 9) {
            schema.get("RealmStoreValueCard")
                    .addField("accountId", int.class);

            //RealmStorePendingValueCard
            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", double.class)
                    .addField("balanceTimestamp", long.class)
                    .addField("designId", int.class)
                    .addField("imageURL", String.class)
                    .addField("preferred", boolean.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("cardPin", String.class);

            //RealmStoreValueCardInvite
            schema.create("RealmStoreValueCardInvite")
                    .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", double.class)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));

            oldVersion++;
        }

        // Converts pointsMultiplier from int to double with a temporary field, because
        // RealmObjectSchema offers no call that changes a column's type in place; a stored 3
        // becomes 3.0. The old column is removed before the rename, since the name
        // pointsMultiplier stays taken until then.
        if (oldVersion == 10) {
            // 1 - Create temp field with correct type in desired object
            RealmObjectSchema realmTierSchema = schema.get("RealmLoyaltyTier");
            // tmp must not already be a field on RealmLoyaltyTier, or addField rejects the
            // duplicate name.
            realmTierSchema.addField("tmp", double.class);

            // 2 - Migrate the data
            realmTierSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // transform visits every stored tier, and widening int to double is exact for
                    // every int value.
                    obj.setDouble("tmp", obj.getInt("pointsMultiplier"));
                }
            });

            // 3 - Remove old field
            realmTierSchema.removeField("pointsMultiplier");

            // 4 - Rename temp field to desired name
            realmTierSchema.renameField("tmp", "pointsMultiplier");

            oldVersion++;
        }

        // RealmUserRelation has no primary key, so duplicate ids are allowed. It is created before
        // RealmUser gains the userRelations list, which starts empty on existing users.
        if (oldVersion == 11) {
            //RealmUserRelation
            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);

            schema.get("RealmUser")
                    .addRealmListField("userRelations", schema.get("RealmUserRelation"));

            oldVersion++;
        }


        // RealmStringGroup is keyed by key, so two labels with the same key cannot be stored.
        // Existing stores read false for the three new booleans and get an empty labels list.
        if (oldVersion == 12) {
            //RealmStringGroup
            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            //RealmStore
            schema.get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));

            oldVersion++;
        }

        // discount and tip are required doubles, so orders saved before this step read 0.0 for
        // both.
        if (oldVersion == 13) {
            // RealmRecentOrder
            schema.get("RealmRecentOrder")
                    .addField("discount", double.class);

            schema.get("RealmRecentOrder")
                    .addField("tip", double.class);

            oldVersion++;
        }

        // RealmDeliveryAddress is created on its own, with nothing linking to it in this step. Its
        // addressId stays an int until step 28 widens it to long.
        if (oldVersion == 14) {
            //RealmDeliveryAddress
            schema.create("RealmDeliveryAddress")
                    .addField("addressId", int.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);

            oldVersion++;
        }

        if (oldVersion == 15) {
            // RealmLoyaltyReward
            schema.get("RealmLoyaltyReward")
                    .addField("rewardProperties", String.class);

            oldVersion++;
        }

        // RealmBaseRedeemable and RealmBasketCustomField are each created in the same step that
        // links them in. The first becomes a single object on RealmLoyaltyProgram and the second a
        // list on RealmRecentOrder.
        if (oldVersion == 16) {
            //Loyalty Program
            schema.get("RealmLoyaltyProgram")
                    .addField("privacyUrl", String.class);

            schema.get("RealmLoyaltyProgram")
                    .addField("termsAndConditionsUrl", String.class);


            // RealmBaseRedeemable
            schema.create("RealmBaseRedeemable")
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("imageUrl", String.class)
                    .addField("redeemableProperties", String.class);

            schema.get("RealmLoyaltyProgram")
                    .addRealmObjectField("baseRedeemable", schema.get("RealmBaseRedeemable"));

            // The returned schema is kept in basketCustomField and passed straight to the list
            // below. The id primary key rejects two custom fields with the same id.
            RealmObjectSchema basketCustomField = schema.create("RealmBasketCustomField")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired", boolean.class)
                    .addField("label", String.class)
                    .addField("scope", String.class)
                    .addField("validationRegex", String.class)
                    .addField("value", String.class);

            schema.get("RealmRecentOrder")
                    .addRealmListField("customFields", basketCustomField);

            oldVersion++;
        }

        // gcmRegId is a nullable string, so existing users start with no value.
        if (oldVersion == 17) {
            // User
            schema.get("RealmUser")
                    .addField("gcmRegId", String.class);

            oldVersion++;
        }

        // readAt is nullable, so messages that are already stored have no read time.
        if (oldVersion == 18) {
            // RealmRichMessage
            schema.get("RealmRichMessage")
                    .addField("readAt", Date.class);


            oldVersion++;
        }

        // appDisclaimer is added here, and step 26 adds it again only when hasField reports it
        // absent.
        if (oldVersion == 19) {
            //Loyalty Program
            schema.get("RealmLoyaltyProgram")
                    .addField("appDisclaimer", String.class);

            oldVersion++;
        }
        // isEditable is a required boolean, so existing recent orders read false. Step 26 checks
        // for this field as well.
        if (oldVersion == 20) {
            //Recent Order
            schema.get("RealmRecentOrder")
                    .addField("isEditable", boolean.class);

            oldVersion++;
        }
        // earningDisclaimer is another field that step 26 adds only if it is missing.
        if (oldVersion == 21) {
            //Loyalty Program
            schema.get("RealmLoyaltyProgram")
                    .addField("earningDisclaimer", String.class);

            oldVersion++;
        }
        if (oldVersion == 22) {
            // RealmLoyaltyReward
            schema.get("RealmLoyaltyReward")
                    .addField("discountChannel", String.class);

            oldVersion++;
        }
        if (oldVersion == 23) {
            //User
            schema.get("RealmUser")
                    .addField("referralCode", String.class);

            oldVersion++;
        }
        // Uses the same temporary-field conversion as step 10, applied to redeemedValue on
        // RealmLoyaltyRedemption; a stored 250 becomes 250.0.
        if (oldVersion == 24) {
            //Loyalty Redemption
            RealmObjectSchema realmRedemptionSchema = schema.get("RealmLoyaltyRedemption");
            realmRedemptionSchema.addField("tmp", double.class);
            realmRedemptionSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setDouble("tmp", obj.getInt("redeemedValue"));
                }
            });
            // The old column has to go before the rename on the next line can reuse its name.
            realmRedemptionSchema.removeField("redeemedValue");
            realmRedemptionSchema.renameField("tmp", "redeemedValue");
            oldVersion++;
        }
        // createdAt and deletedAt are nullable dates, so earlier messages read null for both.
        if (oldVersion == 25) {
            //RealmRichMessage
            schema.get("RealmRichMessage")
                    .addField("createdAt", Date.class)
                    .addField("deletedAt", Date.class);

            oldVersion++;
        }
        // The hasField and contains checks let a file that already has a given field or class pass
        // without addField or create rejecting a duplicate. For example, a file that came through
        // steps 19 to 21 already has appDisclaimer, isEditable and earningDisclaimer, so for those
        // fields only the checks run.
        if (oldVersion == 26) {

            //RealmStore
            if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                schema.get("RealmStore").addField("customerFacingMessage", String.class);
            }
            if (!schema.get("RealmStore").hasField("storeOrderId")) {
                schema.get("RealmStore").addField("storeOrderId", int.class);
            }

            //Loyalty Program
            if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
            }

            //Recent Order
            if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
            }

            //Loyalty Program
            if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
            }

            //RealmAutoReload
            if (!schema.contains("RealmAutoReload")) {
                // The autoReload link on RealmStoreValueCard is added only when the class is
                // created here. A file that already had RealmAutoReload keeps its card schema
                // unchanged.
                RealmObjectSchema autoReload = schema.create("RealmAutoReload")
                        .addField("threshold", double.class)
                        .addField("amount", double.class)
                        .addField("source", String.class)
                        .addField("startDate", Date.class)
                        .addField("endDate", Date.class)
                        .addField("active", boolean.class)
                        .addField("billingZip", String.class);
                schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReload);
            }

            //RealmCreditCard
            if (!schema.contains("RealmCreditCard")) {
                // cardNumber is the primary key, so at most one stored card exists per number.
                schema.create("RealmCreditCard")
                        .addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("cardSuffix", String.class)
                        .addField("cardType", String.class)
                        .addField("zip", String.class)
                        .addField("description", String.class)
                        .addField("saveOnFile", boolean.class)
                        .addField("firstName", String.class)
                        .addField("lastName", String.class)
                        .addField("address1", String.class)
                        .addField("address2", String.class)
                        .addField("city", String.class)
                        .addField("state", String.class)
                        .addField("isDefault", boolean.class)
                        .addField("expiryMonth", int.class)
                        .addField("expiryYear", int.class);
            }

            //RealmStoreValueCard
            if (!schema.get("RealmStoreValueCard").hasField("design")) {
                schema.get("RealmStoreValueCard").addField("design", String.class);
            }

            //RealmPromotion
            schema.create("RealmPromotion")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("description", String.class)
                    .addField("foregroundImage", String.class)
                    .addField("backgroundImage", String.class)
                    .addField("ctaText", String.class)
                    .addField("ctaDestination", String.class)
                    .addField("placement", String.class);

            oldVersion++;
        }

        if (oldVersion == 27) {
            // Loyalty Program
            schema.get("RealmLoyaltyProgram").addField("misc4", String.class);

            oldVersion++;
        }

        // Widens int ids to long across many classes. isPrimaryKey must be true exactly for the
        // fields that were primary keys, because removing the old column drops its key and
        // retypeFieldToLong restores a key only when told to. Each call frees the name tmp before
        // it returns, so several calls on one class, as on RealmFavoriteOrder here, do not clash.
        if (oldVersion == 28) {
            retypeFieldToLong(realm, "RealmBasketCustomField", "id", true);
            retypeFieldToLong(realm, "RealmDeliveryAddress", "addressId", false);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "favoriteOrderId", true);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "vendorId", false);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "storeId", false);
            retypeFieldToLong(realm, "RealmLoyaltyRedemption", "redemptionId", true);
            retypeFieldToLong(realm, "RealmLoyaltyRedemption", "redeemableId", false);
            retypeFieldToLong(realm, "RealmLoyaltyTier", "tierId", true);
            retypeFieldToLong(realm, "RealmOrderProduct", "storeId", false);
            retypeFieldToLong(realm, "RealmRecentOrder", "vendorId", false);
            retypeFieldToLong(realm, "RealmRecentOrder", "storeId", false);
            retypeFieldToLong(realm, "RealmRecentProduct", "productId", true);
            retypeFieldToLong(realm, "RealmRecentProduct", "storeId", false);
            retypeFieldToLong(realm, "RealmStore", "storeId", true);
            retypeFieldToLong(realm, "RealmStorePendingValueCard", "designId", false);
            retypeFieldToLong(realm, "RealmStoreSchedule", "storeId", true);
            retypeFieldToLong(realm, "RealmStoreValueCard", "designId", false);
            retypeFieldToLong(realm, "RealmStoreValueCard", "accountId", false);
            retypeFieldToLong(realm, "RealmStoreValueCardDesign", "designId", true);
            retypeFieldToLong(realm, "RealmStoreValueCardInvite", "invitationId", true);

            oldVersion++;
        }

        // Converts rewardId from int to String, so 42 becomes "42", and then makes it the primary
        // key. addPrimaryKey requires the converted values to be distinct across all stored
        // rewards.
        if (oldVersion == 29) {
            // 1 - Create temp field with correct type in desired object
            RealmObjectSchema loyaltyRewardSchema = schema.get("RealmLoyaltyReward");
            loyaltyRewardSchema.addField("tmp", String.class);

            // 2 - Migrate the data
            loyaltyRewardSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Integer.toString gives plain decimal text with a leading minus for negative
                    // numbers, so -5 becomes "-5".
                    obj.setString("tmp", Integer.toString(obj.getInt("rewardId")));
                }
            });

            // 3 - Remove old field
            loyaltyRewardSchema.removeField("rewardId");

            // 4 - Rename temp field to desired name
            loyaltyRewardSchema.renameField("tmp", "rewardId");

            // 5 - Make rewardId the primary key
            loyaltyRewardSchema.addPrimaryKey("rewardId");


            // RealmRecentProduct gains a nullable createdAt, so products stored before this step
            // read null.
            RealmObjectSchema productSchema = schema.get("RealmRecentProduct");
            productSchema.addField("createdAt", Date.class);

            oldVersion++;
        }

        // Each lastUpdated date is added only if its class lacks it, so a schema that already has
        // some of these columns passes without a duplicate-field failure.
        if (oldVersion == 30) {
            if (!schema.get("RealmLoyaltyAccount").hasField("lastUpdated")) {
                schema.get("RealmLoyaltyAccount").addField("lastUpdated", Date.class);
            }

            if (!schema.get("RealmLoyaltyReward").hasField("lastUpdated")) {
                schema.get("RealmLoyaltyReward").addField("lastUpdated", Date.class);
            }

            if (!schema.get("RealmNewsItem").hasField("lastUpdated")) {
                schema.get("RealmNewsItem").addField("lastUpdated", Date.class);
            }

            if (!schema.get("RealmStoreValueCard").hasField("lastUpdated")) {
                schema.get("RealmStoreValueCard").addField("lastUpdated", Date.class);
            }

            oldVersion++;
        }

        if (oldVersion == 31) {
            // The same presence guard is used here. Stores that get the column read false for
            // supportsLoyalty.
            if (!schema.get("RealmStore").hasField("supportsLoyalty")) {
                schema.get("RealmStore").addField("supportsLoyalty", boolean.class);
            }

            oldVersion++;
        }

        if (oldVersion == 32) {
            // Stores that get the column read false for isAvailable.
            if (!schema.get("RealmStore").hasField("isAvailable")) {
                schema.get("RealmStore").addField("isAvailable", boolean.class);
            }

            oldVersion++;
        }

        if (oldVersion == 33) {
            // oloId is a nullable string added only when RealmRecentOrder does not have it yet.
            if (!schema.get("RealmRecentOrder").hasField("oloId")) {
                schema.get("RealmRecentOrder").addField("oloId", String.class);
            }

            oldVersion++;
        }

        // RealmRecentOrderAddress repeats the fields of RealmDeliveryAddress, with addressId
        // already a long. It becomes the type of the deliveryAddress link on each recent order,
        // and existing orders get a null link.
        if (oldVersion == 34) {
            //RealmRecentOrderAddress
            schema.create("RealmRecentOrderAddress")
                    .addField("addressId", long.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);

            // RealmRecentOrder
            schema.get("RealmRecentOrder")
                    .addRealmObjectField("deliveryAddress", schema.get("RealmRecentOrderAddress"));

            oldVersion++;
        }

        if (oldVersion == 35) {
            // RealmFavoriteProduct has no primary key. It is created first so that
            // RealmFavoriteOrder can list it below, and existing favourites start with an empty
            // products list.
            RealmObjectSchema realmFavoriteProductSchema = schema.create("RealmFavoriteProduct")
                    .addField("productId", long.class)
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("disabled", boolean.class)
                    .addField("recipient", String.class)
                    .addField("specialInstructions", String.class);

            schema.get("RealmFavoriteOrder")
                    .addRealmListField("products", realmFavoriteProductSchema);

            oldVersion++;
        }

        if (oldVersion == 36) {
            // unavailableOrderProducts reuses the RealmOrderProduct schema, so both product lists
            // on a recent order hold the same kind of object.
            RealmObjectSchema orderProductSchema = schema.get("RealmOrderProduct");

            schema.get("RealmRecentOrder")
                    .addRealmListField("unavailableOrderProducts", orderProductSchema);

            oldVersion++;
        }

        // Runs decryptValue on every RealmUserToken row. When the class is absent from the file,
        // schema.get gives null and this step only increments the version.
        if (oldVersion == 37) {
            RealmObjectSchema tokenSchema = schema.get("RealmUserToken");
            if (tokenSchema != null) {
                tokenSchema.transform(obj -> decryptValue(obj));
            }

            oldVersion++;
        }

        // chainproductid and chainchoiceid are added here as longs. The RealmSaved classes created
        // below store fields with those names as Strings.
        if (oldVersion == 38) {
            // RealmOrderProduct
            schema.get("RealmOrderProduct")
                    .addField("chainproductid", long.class);

            // RealmOrderChoice
            schema.get("RealmOrderChoice")
                    .addField("chainchoiceid", long.class);

            //RealmSavedProductChoice
            RealmObjectSchema choiceSchema = schema.create("RealmSavedProductChoice")
                    .addField("name", String.class)
                    .addField("chainchoiceid", String.class)
                    .addField("quantity", int.class);
            // The list is added after create because it points at choiceSchema itself, which lets
            // a saved choice hold nested choices of the same type.
            choiceSchema.addRealmListField("choices", choiceSchema);

            //RealmSavedProductImage
            RealmObjectSchema savedProductImage = schema.create("RealmSavedProductImage")
                    .addField("groupname", String.class)
                    .addField("description", String.class)
                    .addField("isdefault", boolean.class)
                    .addField("filename", String.class);

            //RealmSavedProduct
            schema.create("RealmSavedProduct")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("datecreated", String.class)
                    .addField("name", String.class)
                    .addField("productName", String.class)
                    .addField("chainproductid", String.class)
                    .addField("recipient", String.class)
                    .addField("specialinstructions", String.class)
                    .addField("quantity", int.class)
                    .addField("isavailable", boolean.class)
                    .addField("isdeleted", boolean.class)
                    .addRealmListField("choices", choiceSchema)
                    .addRealmListField("images", savedProductImage);
            oldVersion++;
        }

        // addRealmListField with String.class makes attributes a list of plain string values
        // rather than a list of linked objects.
        if (oldVersion == 39) {
            // Store
            schema.get("RealmStore")
                    .addRealmListField("attributes", String.class);
        }
    }

    /**
     * Converts one int field on className into a long field of the same name and copies every
     * row's value, so 7 becomes 7L. The class must exist and the field must be an int: a missing
     * class gives a null schema, and the next line then throws. The name tmp must be free on that
     * class when the call starts.
     */
    public void retypeFieldToLong(DynamicRealm realm, String className, final String fieldName, final boolean isPrimaryKey) {

        RealmObjectSchema objSchema = realm.getSchema().get(className);

        // 1 - Create temp field with correct type in desired object
        objSchema.addField("tmp", long.class);

        // 2 - Migrate the data
        objSchema.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // Widening int to long keeps every value, negatives included.
                obj.setLong("tmp", obj.getInt(fieldName));
            }
        });

        // 3 - Remove old field
        objSchema.removeField(fieldName);

        // 4 - Rename temp field to desired name, keep as primary key (if previously defined)
        if (isPrimaryKey) {
            // addPrimaryKey is chained onto the renamed field, which restores the key under its
            // original name. Realm requires the key values to be unique, and that holds here
            // because each row keeps the value it had under the old key.
            objSchema.renameField("tmp", fieldName).addPrimaryKey(fieldName);
        } else {
            objSchema.renameField("tmp", fieldName);
        }
    }

    // Two instances are equal if they are of the same class.

    @Override
    public boolean equals(Object o) {
        // Equality by class alone lets two separately created instances compare equal, for example
        // when Realm configurations holding them are compared. The class has no state to compare.
        return o instanceof RealmMigration;
    }

    @Override
    public int hashCode() {
        // Any fixed value keeps hashCode consistent with equals, since every instance is equal to
        // every other.
        return 37;
    }
}
