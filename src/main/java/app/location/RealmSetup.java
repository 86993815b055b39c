package app.location;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public abstract class RealmSetup {
  //region Properties


  private static int schemaVersion = 40;

  public static Context appContext;
  public static String realmName = "";
  //endregion Properties

  /**
   * Initializes the Realm objects
   *
   * @param context - App context
   */
  public static void init(Context context, String realmName) {
    // appContext must be set before setupRealm(), which reads it.
    appContext = context;
    RealmSetup.realmName = realmName;
    setupRealm();
  }

  //region Setup

  /**
   * Configures Realm
   */
  private static void setupRealm() {
    // If the first configuration throws, the exception goes to Timber.e. A second configuration is
    // then built with the same schemaVersion but without RealmMigration.
    try {
      Realm.init(appContext);
      RealmConfiguration config = new RealmConfiguration.Builder()

              .schemaVersion(schemaVersion)
              .migration(new RealmMigration())
              .build();

      Realm.setDefaultConfiguration(config);
      Realm.getInstance(config).close();

    } catch (Exception e) {
      timber.log.Timber.e(e);

      RealmConfiguration config = new RealmConfiguration.Builder()
              .schemaVersion(schemaVersion)
              .deleteRealmIfMigrationNeeded()
              .build();

      Realm.setDefaultConfiguration(config);
      Realm.getInstance(config).close();
    }
  }
  //endregion Setup
}
