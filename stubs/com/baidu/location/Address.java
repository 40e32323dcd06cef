/*
 * Stand-in for Baidu Location's Address: the parts of a located address (empty when unknown).
 */
package com.baidu.location;

public class Address {

    public String province;
    public String city;
    public String district;
    public String street;
    public String streetNumber;
}
