package com.seltatix.DrabeLioCoreSDK.Utils;

public abstract class GsonProvider {

    public static v6.d_2 gson;

    public static v6.d_2 getGson() {
        if (gson == null) {
            gson = new v6.e_2().d("yyyy-MM-dd'T'HH:mm:ssZZZZZ").b();
        }
        return gson;
    }
}
