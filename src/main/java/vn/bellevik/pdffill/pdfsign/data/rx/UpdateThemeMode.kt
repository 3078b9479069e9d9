/*
 * Event carrying an integer theme mode, posted through RxBus to subscribers of this class.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

class UpdateThemeMode(val mode: Int) : RxEvent
