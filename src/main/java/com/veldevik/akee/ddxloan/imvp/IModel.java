/*
 * Marker type for models in the MVP layer; it declares no methods.
 */
package com.veldevik.akee.ddxloan.imvp;

public interface IModel {
  
}
