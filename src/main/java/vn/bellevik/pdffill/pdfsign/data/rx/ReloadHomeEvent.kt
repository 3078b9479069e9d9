/*
 * Data-free event posted through RxBus; subscribers pick it out by this class only.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

class ReloadHomeEvent : RxEvent
