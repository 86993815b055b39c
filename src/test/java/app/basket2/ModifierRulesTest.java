/*
 * Checks the selection and pricing rules of ProductModifierCategory and ProductDetailModel. The
 * option and group helpers build modifiers and categories with only the fields these rules read,
 * and coffee supplies a 2.95 base product. The tests drive choices through updateSelectedModifier
 * and updateModifierQuantity, then read back selections, allRequiredSelected and getTotalCost.
 * loadSelections must run on a model before its defaults count as chosen.
 */
package app.basket2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.location.RealmSetup;

/**
 * The rules product customisation rests on: defaults, a mandatory group's minimum, maximum
 * selects and choice quantities, and the price following the choices and the quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifierRulesTest {

    @Before
    public void setUp() {
        // A refused selection is broadcast on the app context.
        RealmSetup.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a modifier with an id, a display name, the extra cost it adds and whether it starts
     * selected.
     */
    private static ProductModifier option(long id, String name, double cost, boolean isDefault) {
        ProductModifier m = new ProductModifier();
        m.modifierId = id;
        m.name = name;
        m.cost = cost;
        m.isDefault = isDefault;
        return m;
    }

    /**
     * Builds a category whose minimum selects is 1 when mandatory and 0 otherwise. The tests vary
     * only maxSelects, quantities and maxChoiceQuantity; the other constructor arguments are the
     * same for every group. The options are copied into a mutable ArrayList.
     */
    private static ProductModifierCategory group(long id, String name, boolean mandatory, int maxSelects,
                                                 boolean quantities, int maxChoiceQuantity, ProductModifier... options) {
        return new ProductModifierCategory(id, name, mandatory, new ArrayList<>(Arrays.asList(options)), new ArrayList<>(),
                mandatory ? 1 : 0, maxSelects, 0, 10, 0, maxChoiceQuantity, quantities, 1, new ArrayList<>());
    }

    /**
     * Its 2.95 cost is the total the price test starts from before any choice adds to it.
     */
    private static Product coffee() {
        Product p = new Product();
        p.productId = 2001;
        p.setFullName("House Coffee");
        p.cost = 2.95;
        return p;
    }

    @Test
    public void defaultsAreChosenAndAMandatoryGroupNeedsAChoice() {
        ProductModifier small = option(5011, "Small", 0, true), large = option(5012, "Large", 0.75, false);
        ProductModifier whole = option(5021, "Whole milk", 0, false), oat = option(5022, "Oat milk", 0.70, false);
        ProductModifierCategory size = group(501, "Size", true, 1, false, 1, small, large);
        ProductModifierCategory milk = group(502, "Milk", true, 1, false, 1, whole, oat);
        ProductDetailModel model = new ProductDetailModel(coffee(), null, null, new ArrayList<>(Arrays.asList(size, milk)));

        // Small is marked isDefault, so loading selects it. Milk has no default and so stays
        // empty.
        model.loadSelections();
        assertNotNull(size.getSelectedModifierWithId(5011));
        assertFalse("milk has no default and is mandatory", model.allRequiredSelected());

        // One choice in the mandatory milk group is enough to make both mandatory groups
        // satisfied.
        milk.updateSelectedModifier(oat);
        assertTrue(model.allRequiredSelected());

        // In a mandatory group another choice replaces the first, and tapping it again keeps it.
        size.updateSelectedModifier(large);
        // Size allows one select, so choosing Large dropped Small instead of being refused.
        assertNull(size.getSelectedModifierWithId(5011));
        size.updateSelectedModifier(large);
        assertNotNull(size.getSelectedModifierWithId(5012));
    }

    @Test
    public void maximumSelectsAndChoiceQuantitiesAreEnforced() {
        ProductModifier vanilla = option(1, "Vanilla", 0.5, false), caramel = option(2, "Caramel", 0.5, false), mocha = option(3, "Mocha", 0.5, false);
        // An optional group that takes at most two syrups and no quantities, so each syrup is
        // either chosen or not.
        ProductModifierCategory syrups = group(503, "Syrups", false, 2, false, 1, vanilla, caramel, mocha);
        assertTrue(syrups.updateSelectedModifier(vanilla));
        assertTrue(syrups.updateSelectedModifier(caramel));
        // true means a choice was added. Here the group is full, so mocha is refused and the count
        // stays at 2.
        assertFalse("a third syrup is over maxSelects", syrups.updateSelectedModifier(mocha));
        assertEquals(2, syrups.getSelectedModifiers().size());
        // Tapping a chosen one in a multi-select group removes it.
        assertFalse(syrups.updateSelectedModifier(vanilla));
        // Removing vanilla also returned false, so false alone does not tell a refusal from a
        // removal; the size check shows it was a removal.
        assertEquals(1, syrups.getSelectedModifiers().size());

        ProductModifier shot = option(4, "Extra shot", 0.8, false);
        // A single-select group with quantities, where one option can be counted up to 3.
        ProductModifierCategory shots = group(504, "Shots", false, 1, true, 3, shot);
        // Five increments stop at maxChoiceQuantity: the count goes 1, 2, 3, 3, 3.
        for (int i = 0; i < 5; i++) shots.updateModifierQuantity(shot, 1);
        assertEquals(3, shots.getSelectedModifierWithId(4).quantity);
        // Three decrements go 3 → 2 → 1 → 0, and reaching 0 drops the choice entirely.
        for (int i = 0; i < 3; i++) shots.updateModifierQuantity(shot, -1);
        assertNull("stepping down to 0 removes the choice", shots.getSelectedModifierWithId(4));

        // A maxSelects of 0 sets no limit on how many choices a group takes.
        ProductModifierCategory anyShots = group(505, "Shots", false, 0, true, 3, shot);
        anyShots.updateModifierQuantity(shot, 1);
        // In the group with no select limit, the first increment adds the shot with quantity 1.
        assertEquals(1, anyShots.getSelectedModifierWithId(4).quantity);
    }

    @Test
    public void priceFollowsTheChoicesAndTheQuantity() {
        ProductModifier small = option(5011, "Small", 0, true), large = option(5012, "Large", 0.75, false);
        ProductModifier shot = option(4, "Extra shot", 0.80, false);
        ProductModifierCategory size = group(501, "Size", true, 1, false, 1, small, large);
        ProductModifierCategory shots = group(504, "Shots", false, 1, true, 3, shot);
        ProductDetailModel model = new ProductDetailModel(coffee(), null, null, new ArrayList<>(Arrays.asList(size, shots)));
        model.loadSelections();
        // After loading, only the free Small default is chosen and no shots, so the total is the
        // base 2.95.
        assertEquals(2.95, model.getTotalCost(), 0.001);

        size.updateSelectedModifier(large);
        shots.updateModifierQuantity(shot, 1);
        shots.updateModifierQuantity(shot, 1);
        // Large adds 0.75 and two shots add 2 × 0.80 = 1.60, which gives 5.30.
        assertEquals(2.95 + 0.75 + 1.60, model.getTotalCost(), 0.001);

        assertTrue(model.incrementQuantity());
        // The total scales with the quantity: 2 × 5.30 = 10.60.
        assertEquals(2 * (2.95 + 0.75 + 1.60), model.getTotalCost(), 0.001);
        assertTrue(model.decrementQuantity());
        // Back at quantity 1, a further decrement is refused and returns false.
        assertFalse("quantity stays at least 1", model.decrementQuantity());
    }
}
