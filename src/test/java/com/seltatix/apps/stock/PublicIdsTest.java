/*
 * Scans each values file whose name starts with "public" and ends with ".xml" for public
 * declarations, and collects each one's type, name and hex id. Each pin is then checked twice.
 * First it is compared with the field of the same name in the nested class R$type. Then it is
 * compared with every listed holder class that has an int field of that name and whose type,
 * derived from its simple name, equals the pin's type. Holders lacking the field are skipped.
 */
package com.seltatix.apps.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The id holders keep numeric ids from the app's earlier build; public.xml pins those resources to
 * the same numbers. Each pin must reach R, and every holder field of that name must hold it, or a
 * lookup would find another resource.
 */
public class PublicIdsTest {

    /**
     * Each name is loaded with Class.forName, so every one must be on the test classpath.
     * holderType reads the resource type from the simple name, so a new holder has to follow the
     * same naming.
     */
    private static final String[] HOLDERS = {
            "app.di.StringIds", "app.di.ResourceIds", "app.di.AnimIds", "app.di.AttrIds", "app.di.BoolIds",
            "app.di.ColorIds", "app.di.DimenIds", "app.di.DrawableIds", "app.di.LayoutIds", "app.di.LayoutIds2",
            "app.di.MenuIds", "app.di.StyleIds", "app.di.ViewIds", "app.res.ids.LayoutRes", "app.res.ids.StringRes",
    };

    @Test
    public void pinnedIdsReachRAndTheHolders() throws Exception {
        // The attributes must come in the order type, name, id, each double-quoted. A declaration
        // written in another order, or with other attributes between them, is not matched and goes
        // unchecked.
        Pattern pin = Pattern.compile("<public\\s+type=\"(\\w+)\"\\s+name=\"(\\w+)\"\\s+id=\"0x([0-9a-fA-F]+)\"");
        List<String[]> pins = new ArrayList<>();
        // The directory path is relative to the working directory of the test run.
        for (File f : new File("src/main/res/values").listFiles((d, n) -> n.startsWith("public") && n.endsWith(".xml"))) {
            Matcher m = pin.matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            while (m.find()) pins.add(new String[]{m.group(1), m.group(2), m.group(3)});
        }
        // Without this, a path or pattern that matched nothing would let the test pass with
        // nothing checked.
        assertFalse("public.xml pins some ids", pins.isEmpty());
        for (String[] p : pins) {
            // The hex is parsed as a long and then narrowed so ids with the top bit set still fit.
            // For example, "ffffffff" parses to 4294967295 and narrows to -1, whereas
            // Integer.parseInt would throw.
            int id = (int) Long.parseLong(p[2], 16);
            Field r = Class.forName("com.seltatix.apps.stock.R$" + p[0]).getField(p[1]);
            assertEquals("R." + p[0] + "." + p[1], id, r.getInt(null));
            for (String holder : HOLDERS) {
                Class<?> c = Class.forName(holder);
                try {
                    Field f = c.getField(p[1]);
                    // A same-named field in a holder of another type, such as a layout sharing a
                    // string's name, is not compared.
                    if (f.getType() == int.class && holderType(holder).equals(p[0])) {
                        assertEquals(holder + "." + p[1], id, f.getInt(null));
                    }
                } catch (NoSuchFieldException ignored) {
                    // this holder does not name the resource
                }
            }
        }
    }

    private static String holderType(String holder) {
        // Takes the simple name, drops a trailing "Ids", "Ids2" or "Res", and lowercases the rest.
        // For example, "app.di.LayoutIds2" gives "layout" and "app.res.ids.StringRes" gives
        // "string".
        String n = holder.substring(holder.lastIndexOf('.') + 1).replaceAll("(Ids2?|Res)$", "").toLowerCase();
        // ResourceIds and ViewIds are both compared against pins of type "id".
        return n.equals("resource") || n.equals("view") ? "id" : n;
    }
}
