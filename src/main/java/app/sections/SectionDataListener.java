/*
 * Callback through which SectionDataObserver reports that the adapter's whole data set changed.
 */
package app.sections;

interface SectionDataListener {

    void onDataChanged();

}
