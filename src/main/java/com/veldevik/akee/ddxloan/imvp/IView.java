/*
 * View contract for showing and hiding a loading indicator.
 */
package com.veldevik.akee.ddxloan.imvp;

public interface IView  {

    void showLoading();

    void hideLoading();

}
