// Stand-in for the drink-counter library's BasicInfo: the user's basic info that the H5 bridge
// sends to pages as JSON (no fields are read in this part of the program).
package com.gmiles.drinkcounter.bean;

public class BasicInfo {
}
