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
    // If the first configuration throws, the exception goes to sf.a_2.g. A second configuration is
    // then built with the same schemaVersion but without RealmMigration.
    try {
      Realm.init(appContext);
      RealmConfiguration config = new RealmConfiguration.Builder()

              .e(schemaVersion)
              .d(new RealmMigration())
              .a();

      Realm.M0(config);
      Realm.G0(config);

    } catch (Exception e) {
      sf.a_2.g(e);

      RealmConfiguration config = new RealmConfiguration.Builder()
              .e(schemaVersion)
              .b()
              .a();

      Realm.M0(config);
      Realm.G0(config);
    }
  }
  //endregion Setup
}
