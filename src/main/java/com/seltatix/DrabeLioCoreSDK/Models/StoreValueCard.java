/*
 * Holds one stored-value card's identity, balance, status, display strings and links to
 * auto-reload and credit-card objects, and derives masked and suffix strings from cardNumber.
 * Equality and hashing both rest on the same five fields (cardId, cardNumber, cardName, cardPin,
 * accountId), so changing one of those two methods without the other breaks hash-based
 * collections. The @Parcel annotation pairs this class with StoreValueCard$$Parcelable, which
 * reads and writes every field by name through reflection, so renaming a field needs the same
 * change there.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class StoreValueCard {
	/**
	 * Each constant carries a label, and fromLabel matches labels case-insensitively: "active" and
	 * "ACTIVE" both give Active, while null or unmatched text such as "CLOSED" falls back to
	 * Unknown. Parceling stores the constant name instead of the label, through name() and
	 * Enum.valueOf.
	 */
	public enum CardStatus {
		Exists("EXISTS"),
		Active("ACTIVE"),
		Disabled("DISABLED"),
		Exchanged("EXCHANGED"),
		Unknown("Unknown");

		public String label;

		CardStatus(String label) {
			this.label = label;
		}

		public static CardStatus fromLabel(String label) {
			if (label != null) {
				for (CardStatus cardStatus : values()) {
					if (label.equalsIgnoreCase(cardStatus.label)) {
						return cardStatus;
					}
				}
			}

			return Unknown;
		}
	}

	/**
	 * Sentinel accountId meaning no saved billing account; it is the field's initial value, so
	 * isSavedBillingAccount reports false until setAccountId stores another value.
	 */
	private static final int StoreValueNoAccount = -1;

	private String cardId = "";
	private String cardNumber = "";
	private CardStatus status = CardStatus.Unknown;
	private double balance = 0.0;
	private String cardName = "";
	private String image = "";
	private String cardPin;
	private String design;
	private long designId;
	private boolean preferred;
	private double amount;
	private double tip;
	private long accountId = StoreValueNoAccount;
	private AutoReload autoReload;
	private CreditCard creditCard;
	private boolean isSelected = false;
	private Date balanceDate;
	private Date createdAt;
	private Date updatedAt;
	private Date lastUpdated;

	public StoreValueCard() {

	}

	/**
	 * Null-safe comparison of accountId, cardId, cardNumber, cardName and cardPin only; balance,
	 * status, dates and the other fields do not affect equality.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		StoreValueCard card = (StoreValueCard) o;

		if (accountId != card.accountId) return false;
		if (cardId != null ? !cardId.equals(card.cardId) : card.cardId != null) return false;
		if (cardNumber != null ? !cardNumber.equals(card.cardNumber) : card.cardNumber != null)
			return false;
		if (cardName != null ? !cardName.equals(card.cardName) : card.cardName != null)
			return false;
		return cardPin != null ? cardPin.equals(card.cardPin) : card.cardPin == null;
	}

	public long getAccountId() {
		return accountId;
	}

	public double getAmount() {
		return amount;
	}

	public AutoReload getAutoReload() {
		return autoReload;
	}

	public double getBalance() {
		return balance;
	}

	public Date getBalanceDate() {
		return balanceDate;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardPin() {
		return cardPin;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}

	public String getDesign() {
		return design;
	}

	public long getDesignId() {
		return designId;
	}

	public String getImage() {
		return image;
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}

	public CardStatus getStatus() {
		return status;
	}

	public double getTip() {
		return tip;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * Combines the same five fields as equals with the usual 31 multiplier; the long accountId is
	 * cast to int, which keeps its low 32 bits, so the default -1 contributes -1.
	 */
	@Override
	public int hashCode() {
		int result = cardId != null ? cardId.hashCode() : 0;
		result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
		result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
		result = 31 * result + (cardPin != null ? cardPin.hashCode() : 0);
		result = 31 * result + (int) accountId;
		return result;
	}

	public boolean isPreferred() {
		return preferred;
	}

	public boolean isSavedBillingAccount() {
		return (accountId != StoreValueNoAccount);
	}

	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Needs more than four characters: "1234567890" gives "7890", while a four-character number or
	 * a null number gives the empty string.
	 */
	public String lastFourDigits() {
		if (cardNumber != null) {
			if (cardNumber.length() > 4) {
				return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
			}
		}

		return "";
	}

	public String lastThreeDigits() {
		if (cardNumber != null) {
			if (cardNumber.length() > 3) {
				return cardNumber.substring(cardNumber.length() - 3, cardNumber.length());
			}
		}

		return "";
	}

	/**
	 * Always shows three blocks of X followed by the last three characters, e.g. "1234567890"
	 * becomes "XXXX XXXX XXXX 890"; a short or null number leaves only the prefix.
	 */
	public String maskedCardNumber() {
		return "XXXX XXXX XXXX " + lastThreeDigits();
	}

	/**
	 * Builds labels such as "Gift - 890" or "Gift (preferred) - 890"; a null cardName prints as
	 * "null" through string concatenation.
	 */
	public String nameAndLastThreeDigits() {
		if (this.isPreferred()) {
			return cardName + " (preferred) - " + lastThreeDigits();
		} else {
			return cardName + " - " + lastThreeDigits();
		}
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAutoReload(AutoReload autoReload) {
		this.autoReload = autoReload;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setBalanceDate(Date balanceDate) {
		this.balanceDate = balanceDate;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCardPin(String cardPin) {
		this.cardPin = cardPin;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}

	public void setDesign(String design) {
		this.design = design;
	}

	public void setDesignId(long designId) {
		this.designId = designId;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public void setPreferred(boolean preferred) {
		this.preferred = preferred;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setStatus(CardStatus status) {
		this.status = status;
	}

	public void setTip(double tip) {
		this.tip = tip;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * Copies field references one by one, so the Date objects are shared with the source. Fields
	 * not listed here, such as accountId, amount, tip, autoReload, creditCard, design and
	 * isSelected, keep their declared defaults.
	 */
	public StoreValueCard(StoreValueCard copy) {
		this.cardId = copy.cardId;
		this.cardNumber = copy.cardNumber;
		this.status = copy.status;
		this.balance = copy.balance;
		this.balanceDate = copy.balanceDate;
		this.cardName = copy.cardName;
		this.designId = copy.designId;
		this.image = copy.image;
		this.preferred = copy.preferred;
		this.createdAt = copy.createdAt;
		this.updatedAt = copy.updatedAt;
		this.cardPin = copy.cardPin;
		this.lastUpdated = copy.lastUpdated;
	}
}
