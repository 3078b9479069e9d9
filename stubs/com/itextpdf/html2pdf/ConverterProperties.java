// Stand-in for iText html2pdf ConverterProperties: conversion options (none are read).
package com.itextpdf.html2pdf;

public class ConverterProperties {
}
