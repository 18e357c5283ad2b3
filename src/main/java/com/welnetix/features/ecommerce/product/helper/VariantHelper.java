/*
 * Turns the product's variant groups and atoms, meaning concrete purchasable combinations, into
 * selection, price, stock and cart actions on the shared fragment. loadVariantOptions builds two
 * index-aligned tables per variant group, ids in variantPrices and names in variantValues, then
 * asks the gallery helper to build one spinner per row. indexAtoms maps each atom under a key made
 * from its variant ids. selectVariant reads every spinner, finds the atom whose variant ids are
 * all selected, and updates stock and price. addToCart needs that selection to have produced a
 * non-empty selected variant id.
 */
package com.welnetix.features.ecommerce.product.helper;

import android.graphics.Paint;
import android.widget.Toast;

import com.pttdigital.fitauto.R;
import com.welnetix.features.ecommerce.product.ProductDetailPageFragment;
import com.welnetix.utilities.NumberFormatter;
import com.torbeza.generateUrl.EcommerceManager;
import com.torbeza.model.product.AtomModel;

public class VariantHelper {

    private final String tag = "ProductHelper";
    ProductDetailPageFragment fragment;

    public VariantHelper(ProductDetailPageFragment fragment) {
        this.fragment = fragment;
    }


    public void loadVariantOptions() {
        fragment.getVariantPrices().clear();
        fragment.getVariantValues().clear();
        fragment.getVariantPrices().clear();
        // Example: groups Color [red id 11, blue id 12] and Size [S id 21, M id 22] give
        // variantPrices [[11,12],[21,22]] and variantValues [[red,blue],[S,M]]. Row i matches
        // spinner i.
        for (int i = 0; i < fragment.getProductModel().getProductList().getVariant_group().size(); i++) {
            // Runs before each group, so the lists returned afterwards by getAttributeNames and
            // getAttributeValues receive that group's ids and names and are appended as one row.
            fragment.resetAttributeLists();
            for (int j = 0, outLoopSize = fragment.getProductModel().getProductList().getVariant_group().get(i).getVariant().size(); j < outLoopSize; j++) {
                fragment.getAttributeNames().add(fragment.getProductModel().getProductList().getVariant_group().get(i).getVariant().get(j).getId());
                // Ids are also appended to the fragment's variant list, which this method does not
                // clear.
                fragment.getVariantList().add(fragment.getProductModel().getProductList().getVariant_group().get(i).getVariant().get(j).getId());
                fragment.getAttributeValues().add(fragment.getProductModel().getProductList().getVariant_group().get(i).getVariant().get(j).getName());
            }
            fragment.getVariantPrices().add(fragment.getAttributeNames());
            fragment.getVariantValues().add(fragment.getAttributeValues());
        }
        fragment.getAdapter().getGalleryHelper().createVariantSpinners();
    }

    public void bindAtomPrice(AtomModel atomModel) {
        if (atomModel != null) {
            if (fragment.getOldPrice() != null) {
                // The old price gets a strike-through by OR-ing the flag, which keeps the paint's
                // existing flags. Each view is null-checked, so layouts without one simply skip
                // it.
                fragment.getOldPrice().setText(atomModel.getPrice_retail() + " " + atomModel.getFormat().getCurrency().getShort());
                fragment.getOldPrice().setPaintFlags(fragment.getOldPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (fragment.getNewPrice() != null) {
                fragment.getNewPrice().setText(atomModel.getPrice() + " " + atomModel.getFormat().getCurrency().getShort());
            }
            if (fragment.getTotalPrice() != null) {
                // The price string is parsed as a double and multiplied by the quantity: price
                // "120.5" with quantity 2 formats 241.0. A non-numeric price throws
                // NumberFormatException.
                fragment.getTotalPrice().setText(NumberFormatter.formatNumber((Double.parseDouble(atomModel.getPrice()) * fragment.getQuantity())));
            }
            if (fragment.getTotalPriceUnit() != null) {
                fragment.getTotalPriceUnit().setText(atomModel.getFormat().getCurrency().getShort());
            }
        }
    }


    public void refreshPrice() {
        // The amount label is always updated; prices are rebound only once an atom has been
        // chosen.
        fragment.getAmount().setText(fragment.getQuantity() + fragment.getQuantityUnit());
        if (fragment.getAtomModel() != null) {
            bindAtomPrice(fragment.getAtomModel());
        }
    }

    public void updateStockStatus() {
        // An inventory greater than zero counts as in stock, and "0" or a negative count as out of
        // stock. A non-numeric string throws NumberFormatException out of this method.
        if (Integer.parseInt(fragment.getProductModel().getProductList().getAtomResult().getInventory()) > 0)
            showInStock();
        else
            showOutOfStock();
    }

    public void showInStock() {
        try {
            // Any exception, for example from a null activity, is caught and skips the remaining
            // label updates.
            fragment.setEnabled(true);
            fragment.getInventoryStock().setText(fragment.getResources().getString(R.string.product_in_stock));
            fragment.getInventoryStock().setTextColor(fragment.getActivity().getResources().getColor(R.color.color_green_text));
        } catch (Exception e) {
        }
    }

    public void showOutOfStock() {
        try {
            fragment.setEnabled(false);
            fragment.getInventoryStock().setText(fragment.getResources().getString(R.string.product_out_stock));
            fragment.getInventoryStock().setTextColor(fragment.getActivity().getResources().getColor(R.color.warning_coupon_and_product));
        } catch (Exception e) {
        }
    }

    public void selectVariant() {
        fragment.getSelectedValues().clear();
        for (int i = 0; i < fragment.getVariantPrices().size(); i++) {
            // Spinner i's selected position picks an id from row i of variantPrices, so spinners
            // and rows must have the same order and count.
            String item = fragment.getVariantPrices().get(i).get((fragment.getSpinners().get(i)).getSelectedItemPosition());
            fragment.getSelectedValues().add(item);
        }

        boolean flag = false;
        for (int j = 0; j < fragment.getProductModel().getProductList().getAtom().size(); j++) {
            if (!flag) {
                // Expects indexAtoms to have filled the map for the current product; atoms sharing
                // a key resolve to the one stored last.
                AtomModel atomModel = (AtomModel) fragment.getAtomMap().get(atomKey(fragment.getProductModel().getProductList().getAtom().get(j)));
                fragment.getVariantCodes().clear();
                for (int i = 0; i < atomModel.getVariant().size(); i++) {
                    fragment.getVariantCodes().add(atomModel.getVariant().get(i).getVariant_id());
                }
                // The loop continues only while each of the atom's ids is among the selected ids,
                // and reaching the last one means a full match. Example: with selected [11,21],
                // atom [11,22] shows out of stock at 11, then stops at 22, and atom [11,21]
                // matches at 21. The matched atom is stored, and stock is set from the product's
                // atomResult.
                for (int i = 0; i < fragment.getVariantCodes().size() && fragment.getSelectedValues().contains(fragment.getVariantCodes().get(i)); i++) {
                    if (fragment.getVariantCodes().size() - 1 == i) {
                        fragment.setSelectedVariant(atomModel.getId());
                        fragment.setAtomModel(atomModel);
                        updateStockStatus();
                        flag = true;
                    } else {
                        showOutOfStock();
                    }
                }
            } else {
                break;
            }
        }
        // Whether or not an atom matched, the quantity goes back to 1 and the price is refreshed.
        // Without a match, the previously stored atom and selected variant stay in place.
        fragment.setQuantity(1);
        refreshPrice();
    }

    public void addToCart() {
        // An empty selected variant means no full combination was matched, so a toast is shown
        // instead of a request.
        if (fragment.getSelectedVariant().length() > 0) {
            fragment.showProgress();
            // The cart-change URL is built from the layout id, selected variant id and quantity,
            // then opened through the fragment. AddToCartCallback re-enables the button after a
            // response or error.
            String newAddToCartURL = EcommerceManager.getMyCartChanges(fragment.getActivity(), fragment.getProductModel().getProductList().getApplayout_id(), fragment.getSelectedVariant(), fragment.getQuantity(), false);
            fragment.openUrl(newAddToCartURL);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.please_specific_product_txt), Toast.LENGTH_SHORT).show();
            // The caller is expected to have disabled the button; this path re-enables it itself.
            fragment.getBtAddToCart().setEnabled(true);
        }
    }

    public void indexAtoms() {
        fragment.getAtomMap().clear();
        for (int i = 0; i < fragment.getProductModel().getProductList().getAtom().size(); i++) {
            // put overwrites, so if two atoms share first and last ids, only the later one is
            // kept.
            fragment.getAtomMap().put(atomKey(fragment.getProductModel().getProductList().getAtom().get(i)), fragment.getProductModel().getProductList().getAtom().get(i));
        }
    }

    // An atom's key in the atom map: its first and last variant ids, the same id twice for one
    // variant group.
    private String atomKey(AtomModel atom) {
        // Variant ids 12, 30 and 45 give the key "12_45". The atom needs at least one variant, or
        // get(0) throws IndexOutOfBoundsException.
        return atom.getVariant().get(0).getVariant_id() + "_" + atom.getVariant().get(atom.getVariant().size() - 1).getVariant_id();
    }
}
