/*
 * Declares CommonExt, a class with no constructor parameters or members.
 */
package vn.bellevik.pdffill.pdfsign.features

class CommonExt
