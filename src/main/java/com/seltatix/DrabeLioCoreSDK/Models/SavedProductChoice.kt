/*
 * One selected option with a quantity; choices nests further options as a tree, and both lists
 * default to empty but accept null.
 */
package com.seltatix.DrabeLioCoreSDK.Models

data class SavedProductChoice(
    val name: String = "",
    val chainchoiceid: String,
    val quantity: Int,
    val choices: List<SavedProductChoice>? = emptyList(),
    val customFields: List<CustomChoiceField>? = emptyList()
)
