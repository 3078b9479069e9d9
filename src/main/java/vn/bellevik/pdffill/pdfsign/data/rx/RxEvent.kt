/*
 * Marker interface; the receive helpers accept only event classes that implement it.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

interface RxEvent
