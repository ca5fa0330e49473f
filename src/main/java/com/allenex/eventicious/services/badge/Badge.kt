/*
 * Lets badge content of any type report whether it is empty.
 */
package com.allenex.eventicious.services.badge

interface Badge<T> {
    fun isEmpty(): Boolean
}
