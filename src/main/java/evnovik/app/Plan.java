package evnovik.app;

/**
 * A VIP plan: its id on the server, the store's product id, how many days it gives, its price (in
 * tomans), the discount in percent and its tier (which picks its colours).
 */
public class Plan {
    public final int id;
    /**
     * The id the store knows the plan by; id is the server's.
     */
    public final String productId;
    public final int days;
    public final int price;
    public final int discount;
    public final int tier;

    /**
     * The values are stored as given and none is checked.
     */
    public Plan(int id, String productId, int days, int price, int discount, int tier) {
        this.id = id;
        this.productId = productId;
        this.days = days;
        this.price = price;
        this.discount = discount;
        this.tier = tier;
    }

    public int getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public int getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public int getTier() {
        return tier;
    }
}
