/*
 * Stand-in for the TopOn ad SDK's description of a shown ad: only its currency.
 */
package com.anythink.core.api;

public class ATAdInfo
{
    private final String currency;

    public ATAdInfo(String currency)
    {
        this.currency = currency;
    }

    public String getCurrency()
    {
        return currency;
    }
}
