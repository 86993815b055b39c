/*
 * Builds a default store at schema version 37 by hand with DynamicRealm, holding a small old
 * schema and one plain-text token row. RealmSetup.init then opens that store, which runs the
 * migration. The test checks the outcome: version 40, the token value encrypted with AesHelper,
 * and the new fields and classes. dropStore runs before and after, so neither this test nor others
 * see a leftover store.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Utils.AesHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opening a store left at schema version 37 through RealmSetup runs RealmMigration's last steps on its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmMigrationTest {

    /** Another test's threads may have left the default store open at the current version. */
    @Before
    @After
    public void dropStore() {
        // A builder with no name points at the default file, so this deletes whatever store
        // another test left there.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
    }

    @Test
    public void oldTokensAreEncryptedAndNewClassesAdded() throws Exception {
        // DynamicRealm needs no model classes, so the schema can be written the way version 37 had
        // it.
        DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().schemaVersion(37).build());
        old.beginTransaction();
        RealmSchema schema = old.getSchema();
        // Only the classes and fields the later migration steps read or extend are created.
        schema.create("RealmUserToken").addField("name", String.class).addField("value", String.class);
        schema.create("RealmOrderChoice").addField("name", String.class).addField("quantity", int.class);
        schema.create("RealmOrderProduct").addField("name", String.class)
                .addRealmListField("choices", schema.get("RealmOrderChoice"));
        schema.create("RealmStore").addField("storeId", long.class, io.realm.FieldAttribute.PRIMARY_KEY);
        DynamicRealmObject token = old.createObject("RealmUserToken");
        token.setString("name", "olo");
        // The token is stored in plain text, as the migration expects old rows to be.
        token.setString("value", "plain-token");
        old.commitTransaction();
        old.close();

        // Opening the default configuration here finds the version-37 file, and that is what
        // triggers the migration.
        RealmSetup.init(RuntimeEnvironment.getApplication(), "app");

        DynamicRealm migrated = DynamicRealm.getInstance(Realm.getDefaultConfiguration());
        // The store moved from 37 to 40.
        assertEquals(40, migrated.getVersion());
        DynamicRealmObject row = migrated.where("RealmUserToken").findFirst();
        assertEquals("olo", row.getString("name"));
        // Matching a new encrypt call only holds if AesHelper gives the same output for the same
        // input; the decrypt check confirms the value round-trips.
        assertEquals(AesHelper.encrypt("plain-token"), row.getString("value"));
        assertEquals("plain-token", AesHelper.decrypt(row.getString("value")));
        schema = migrated.getSchema();
        assertTrue(schema.get("RealmOrderProduct").hasField("chainproductid"));
        assertTrue(schema.get("RealmStore").hasField("attributes"));
        // RealmSavedProduct did not exist at version 37, so the migration created it with id as
        // its primary key.
        RealmObjectSchema saved = schema.get("RealmSavedProduct");
        assertEquals("id", saved.getPrimaryKey());
        assertTrue(schema.get("RealmSavedProductChoice").hasField("choices"));
    }
}
