/*
 * Serializes TransmitterParameters with Gson as a one-element JSON array holding a single object:
 * "var" maps to an array of the variables, followed by the attributes as string fields. Reading is
 * not supported and yields null.
 */
package com.pridatro.scribe.internal.experiments.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import transmitter.TransmitterParameters;

public final class TransmitterParametersAdapter extends TypeAdapter<TransmitterParameters> {
  // Serialization only; parameters are never read back.
  @Override
  public TransmitterParameters read(JsonReader reader) {
    return null;
  }

  @Override
  public void write(JsonWriter out, TransmitterParameters value) throws IOException {
    out.beginArray();
    out.beginObject();
    out.name("var");
    out.beginArray();
    for (String v : value.getVariables()) {
      out.value(v);
    }
    out.endArray();

    // Blank parameter values are left out.
    for (Map.Entry<String, String> it : value.getAttributes().entrySet()) {
      // Whitespace-only values count as blank, so an attribute whose value is "  " is skipped.
      if (!kotlin.text.StringsKt.isBlank(it.getValue())) {
        out.name(it.getKey()).value(it.getValue());
      }
    }

    out.endObject();
    out.endArray();
  }
}
