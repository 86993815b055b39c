/*
 * Holds one named group of categories with an image URL and an expanded flag that SectionAdapter
 * flips when its card is tapped.
 */
package app.menu;

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;

import java.util.List;

public class CategorySection {

    /**
     * Starts collapsed and is kept on the model, so the state survives card recycling and
     * rebinding.
     */
    private boolean expanded = false;
    private String imageUrl;
    private String name;
    private List<ProductCategory> items;

    public CategorySection(String name, String imageUrl, List<ProductCategory>  items) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.items = items;
    }

    public List<ProductCategory> getItems() {
        return items;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
