/*
 * Declares the home contract, which adds nothing beyond the base operations.
 */
package com.zaltalor.mobileprint.function.contract

interface IFunctionModelHomeContract : IFunctionModelBaseContract
