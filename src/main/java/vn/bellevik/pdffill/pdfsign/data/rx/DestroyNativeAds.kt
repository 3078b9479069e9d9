/*
 * Marker event with no data, posted on RxBus and matched by its class alone.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

class DestroyNativeAds : RxEvent
