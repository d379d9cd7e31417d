/*
 * Declares DataCollection as an empty class with no members.
 */
package id.co.fenbetec.majicplus.util

class DataCollection
