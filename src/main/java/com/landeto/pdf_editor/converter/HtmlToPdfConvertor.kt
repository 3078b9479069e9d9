package com.landeto.pdf_editor.converter
