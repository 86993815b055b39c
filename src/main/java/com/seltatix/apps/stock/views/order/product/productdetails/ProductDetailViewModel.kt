/*
 * Adds catalogue products to the shared basket and edits existing basket lines, reporting progress
 * through isLoading and each outcome through state. Both actions run on the IO dispatcher and
 * first set loading. They then look for a basket line with the same product and flattened
 * modifiers, and either write a line directly or merge the quantity into the match. Loading is
 * cleared before the outcome is posted, and any Throwable becomes a ProductError.
 */
package com.seltatix.apps.stock.views.order.product.productdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.basket2.findMatchingProduct
import app.basket2.flattenModifiers
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import app.basket2.ProductDetailModel
import app.data.BasketManager
import app.rewards.WalletActions
import app.util3.OneShot
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailViewModel(private val repository: WalletActions) : ViewModel() {

    private val productState = MutableLiveData<OneShot<ProductUiState>>()
    val state: LiveData<OneShot<ProductUiState>>
        get() = productState

    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = loading

    /**
     * Uses postValue because both actions call this from IO-dispatcher coroutines rather than the
     * main thread.
     */
    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    sealed class ProductUiState {
        object Added : ProductUiState()
        object Updated : ProductUiState()
        object Unavailable : ProductUiState()
        data class ProductError(val throwable: Throwable) : ProductUiState()

        fun toResult(): OneShot<ProductUiState> = OneShot(this)
    }

    fun addProduct(productModel: ProductDetailModel) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                val basket = BasketManager.getInstance().basket
                // When the wallet check on the requested quantity fails, the basket is left
                // unchanged and Unavailable is posted.
                if (repository.isItemAvailable(productModel.quantity)) {
                    // Passes null where updateProduct passes the line being edited.
                    val matchingProduct: BasketProduct? =
                        basket.findMatchingProduct(
                        productModel.product,
                        null,
                        (productModel.selectedModifiers as List<ProductModifierSelected>).flattenModifiers()
                    )
                    if (matchingProduct == null) {
                        BasketManager.getInstance().addCatalogProduct(
                            productModel.product,
                            productModel.quantity,
                            productModel.selectedModifiers,
                            productModel.notes
                        )
                    } else {
                        // A match is merged rather than duplicated: with 2 already in the basket
                        // and 3 requested, the line is set to 5.
                        BasketManager.getInstance().addProduct(
                            matchingProduct,
                            matchingProduct.quantity + productModel.quantity,
                            productModel.selectedModifiers,
                            productModel.notes
                        )
                    }
                    setLoading(false)
                    productState.postValue(ProductUiState.Added.toResult())

                    // Analytics runs after Added is posted, so an exception here reaches the catch
                    // and posts a ProductError after it.
                    AnalyticsTracker.getInstance().logAddToCart(
                        productModel,
                        basket.store,
                        basket.appliedRewards.isNotEmpty()
                    )

                } else {
                    productState.postValue(ProductUiState.Unavailable.toResult())
                    setLoading(false)
                }
            } catch (t: Throwable) {
                setLoading(false)
                productState.postValue(ProductUiState.ProductError(t).toResult())
            }
        }

    }

    fun updateProduct(productModel: ProductDetailModel) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            try {
                val basket = BasketManager.getInstance().basket
                val matchingProduct: BasketProduct? =
                    basket.findMatchingProduct(
                        productModel.product,
                        productModel.basketProduct,
                        (productModel.selectedModifiers as List<ProductModifierSelected>).flattenModifiers()
                    )
                // With no other matching line, the edited line is passed to addProduct with the
                // new quantity, modifiers and notes, so the quantity replaces the old one rather
                // than adding to it.
                if (matchingProduct == null) {
                    BasketManager.getInstance().addProduct(
                        productModel.basketProduct,
                        productModel.quantity,
                        productModel.selectedModifiers,
                        productModel.notes
                    )
                } else {
                    // When the edit makes the line equal to another one, the edited line is
                    // removed first and its new quantity is added to the match. For example, a
                    // match of 1 and an edit to 2 give one line of 3.
                    BasketManager.getInstance().removeProduct(productModel.basketProduct)
                    BasketManager.getInstance().addProduct(
                        matchingProduct,
                        matchingProduct.quantity + productModel.quantity,
                        productModel.selectedModifiers,
                        productModel.notes
                    )
                }
                setLoading(false)
                productState.postValue(ProductUiState.Updated.toResult())
            } catch (t: Throwable) {
                setLoading(false)
                productState.postValue(ProductUiState.ProductError(t).toResult())
            }
        }

    }
}
