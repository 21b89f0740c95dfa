/*
 * Groups one account with two lists, sales and deliveries, in a plain holder with no parceling;
 * setters store the references as given, so changing a list returned by a getter changes this
 * object's state too.
 */
package com.evvaren.frulttreez.bean.frulttree;

import java.util.List;

/**
 * The detail of one fruit account: the account, its sales and its deliveries.
 */
public class FruitInfo {

    private UserFruitAccount userFruitAccount;
    private List<SaleFruit> saleFruits;
    private List<ExpressFruits> expressFruits;

    public UserFruitAccount getUserFruitAccount() {
        return userFruitAccount;
    }

    public void setUserFruitAccount(UserFruitAccount userFruitAccount) {
        this.userFruitAccount = userFruitAccount;
    }

    public List<SaleFruit> getSaleFruits() {
        return saleFruits;
    }

    public void setSaleFruits(List<SaleFruit> saleFruits) {
        this.saleFruits = saleFruits;
    }

    public List<ExpressFruits> getExpressFruits() {
        return expressFruits;
    }

    public void setExpressFruits(List<ExpressFruits> expressFruits) {
        this.expressFruits = expressFruits;
    }
}
