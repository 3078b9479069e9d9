/*
 * An RxEvent that carries one Screen value and has no other state.
 */
package vn.bellevik.pdffill.pdfsign.data.rx

import vn.bellevik.pdffill.pdfsign.data.model.Screen

class UpdateFileSelectedEvent(val screen: Screen) : RxEvent
