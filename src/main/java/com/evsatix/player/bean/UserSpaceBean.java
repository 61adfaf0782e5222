/*
 * Pairs an int type with exactly one payload (a file, a folder or an advert), chosen by which
 * constructor is called. The other payload getters return null for that instance, so readers
 * should switch on getType before choosing a getter. There are no setters: type and payload are
 * fixed at construction.
 */
package com.evsatix.player.bean;

public class UserSpaceBean {
    private int type;
    private UserSpaceFileBean userSpaceFileBean;
    private UserSpaceFolderBean userSpaceFolderBean;
    private UserSpaceInfoBean userSpaceInfoBean;
    private AdvertBean advertBean;

    /**
     * The overloads are told apart by the static type of the second argument; passing a bare null
     * literal is ambiguous and will not compile without a cast.
     */
    public UserSpaceBean(int type, UserSpaceFileBean userSpaceFileBean) {
        this.type = type;
        this.userSpaceFileBean = userSpaceFileBean;
    }

    public UserSpaceBean(int type, UserSpaceFolderBean userSpaceFolderBean) {
        this.type = type;
        this.userSpaceFolderBean = userSpaceFolderBean;
    }

    public UserSpaceBean(int type, AdvertBean advertBean) {
        this.type = type;
        this.advertBean = advertBean;
    }

    public int getType() {
        return type;
    }

    public UserSpaceFileBean getUserSpaceFileBean() {
        return userSpaceFileBean;
    }

    public UserSpaceFolderBean getUserSpaceFolderBean() {
        return userSpaceFolderBean;
    }

    public UserSpaceInfoBean getUserSpaceInfoBean() {
        return userSpaceInfoBean;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }
}
