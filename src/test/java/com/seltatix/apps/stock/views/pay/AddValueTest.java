/*
 * Tests the reload path through the managers directly, with no screen involved. A member is
 * created with a 25.0 balance and signed in, and a credit card is saved through CheckoutManager.
 * The saved card is attached to the member's first stored-value card, and 10.0 is added with
 * StoreValueCardManager.addValue. Both the returned card and a fresh server fetch must then show
 * 35.0.
 */
package com.seltatix.apps.stock.views.pay;

import static org.junit.Assert.assertEquals;


import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.seltatix.apps.stock.AppTestRunner;

import app.data.CheckoutManager;
import app.data.StoreValueCardManager;
import app.data.UserSessionManager;
import app.model.types.DataSource;
import io.realm.Realm;
import standin.StandIns;

/**
 * J29 and J30, paying cards and the stored-value card: a credit card added to the account pays
 * for a reload, and the reload raises the card's balance on the server by the amount chosen.
 */
@RunWith(AppTestRunner.class)
public class AddValueTest {

    @After
    public void dropStore() {
        // Removes the stored session and cards so they do not carry into another test class.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void aReloadPaidByAnAddedCardRaisesTheBalance() throws Exception {
        StandIns.start();
        String email = "cal" + System.nanoTime() + "@example.com";
        StandIns.masterAccount.createAccount(email, "s3cret!1", "Cal", "Moss", 25.0);
        UserSessionManager.getInstance().login(email, "s3cret!1", "");

        CreditCard entered = new CreditCard();
        entered.setCardnumber("4111111111111111");
        entered.setCardType("Visa");
        entered.setExpirymonth(12);
        entered.setExpiryyear(2031);
        entered.setCvv("123");
        entered.setZip("94110");
        entered.setFirstName("Cal");
        entered.setDefault(true);
        CreditCard saved = CheckoutManager.getInstance().saveCard(entered);
        // Exactly one card must exist after saving.
        assertEquals(1, CheckoutManager.getInstance().getCards(DataSource.OriginalData).size());

        StoreValueCard card = StoreValueCardManager.getInstance().getCards(DataSource.OriginalData).get(0);
        assertEquals(25.0, card.getBalance(), 0.001);
        // Attaches the object saveCard returned, not the one entered, as the card addValue pays
        // with.
        card.setCreditCard(saved);
        StoreValueCard reloaded = StoreValueCardManager.getInstance().addValue(card, "", 10.0, "");

        assertEquals(35.0, reloaded.getBalance(), 0.001);
        // A fresh OriginalData fetch confirms the server's balance, not just the returned object:
        // 25 + 10 = 35.
        assertEquals(35.0, StoreValueCardManager.getInstance().getCards(DataSource.OriginalData).get(0).getBalance(), 0.001);
    }
}
