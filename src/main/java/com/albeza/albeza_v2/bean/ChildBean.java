/*
 * A child row of an expandable GroupBean, holding a list of product names and a list of service
 * names. The setters keep the caller's list objects rather than copies, so later changes to those
 * lists show through here.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class ChildBean implements Serializable {

    private List<String> productNameList;
    private List<String> serviceNameList;

    public List<String> getProductNameList() {
        return productNameList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }

    public void setServiceNameList(List<String> serviceNameList) {
        this.serviceNameList = serviceNameList;
    }
}
