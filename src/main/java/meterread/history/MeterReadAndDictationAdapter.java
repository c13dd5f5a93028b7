/*
 * RecyclerView list adapter with two bindings, picked by the mode fixed at construction. Mode 0
 * shows previous meter readings (PreviousMeterReadPresentationModel) in item_previous_meter_read
 * rows; any other mode shows Dictation items in item_dictation rows. onCreateViewHolder and
 * onBindViewHolder switch on the same mode, so each casts to the holder the other creates. Both
 * bindings look up child views by id on every bind, and build the value text from a formatted
 * integer and a service-type label.
 */
package meterread.history;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import app.common.util.DateFormats;
import app.common.util.NumberFormats;
import app.dictation.PreviousMeterReadPresentationModel;

import dictation.DictationItemViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;


import kotlin.jvm.internal.Intrinsics;

import hu.renvolio.android.R;
import hu.renvolio.android.domain.model.Dictation;

import java.text.DecimalFormat;

/**
 * Items are typed as Object, so the submitted list must hold only the model type that matches the
 * mode, or the casts in onBindViewHolder throw.
 */
public final class MeterReadAndDictationAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * 0 means meter readings and any other value means dictations. The view type argument is
     * ignored, so every row in one adapter has the same layout.
     */
    public final int mode;

    public MeterReadAndDictationAdapter(DiffUtil.ItemCallback<Object> diffCallback, int mode) {
        super(diffCallback);
        this.mode = mode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // 8 is View.GONE. str stays "" unless the service type is electrical or gas.
        int goneVisibility = 8;
        String str = "";
        switch (this.mode) {
            case 0:
                MeterReadItemViewHolder meterReadItemViewHolder = (MeterReadItemViewHolder) viewHolder;
                PreviousMeterReadPresentationModel previousMeterReadPresentationModel = (PreviousMeterReadPresentationModel) getItem(position);
                // A null item, or a view without a context, leaves the row as it was last bound.
                if (previousMeterReadPresentationModel != null) {
                    View view = meterReadItemViewHolder.itemView;
                    Context context = view.getContext();
                    if (context != null) {
                        ((TextView) view.findViewById(R.id.idTextView)).setText(previousMeterReadPresentationModel.formattedId);
                        DecimalFormat decimalFormat = NumberFormats.intFormat;
                        // The value text is the formatted number, a space and the type label. For
                        // example, a gas reading shows the formatted number, " " and the gas
                        // string. A type not listed leaves the label empty, so the text ends in a
                        // space.
                        String format = NumberFormats.formatInteger(previousMeterReadPresentationModel.dictationValue);
                        switch (previousMeterReadPresentationModel.type) {
                            case ELECTRICAL:
                                str = context.getString(R.string.electrical);
                                break;
                            case GAS:
                                str = context.getString(R.string.gas);
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(str, "when (presentationModel.\u2026 else -> \"\"\n            }");
                        ((TextView) view.findViewById(R.id.valueTextView)).setText(format + " " + str);
                        ((TextView) view.findViewById(R.id.dateTextView)).setText(DateFormats.formatDate(previousMeterReadPresentationModel.dictationDate));
                        ((TextView) view.findViewById(R.id.propertyTextView)).setText(previousMeterReadPresentationModel.dictationMethod);
                        TextView textView = (TextView) view.findViewById(R.id.registerIdTitleTextView);
                        Intrinsics.checkNotNullExpressionValue(textView, "itemView.registerIdTitleTextView");
                        String registerId = previousMeterReadPresentationModel.registerId;
                        // 0 is View.VISIBLE: the register id title and value show only when
                        // registerId is not the empty string, and both are hidden otherwise. A
                        // null registerId is not equal to "", so it still shows them.
                        textView.setVisibility(!Intrinsics.areEqual(registerId, "") ? 0 : 8);
                        TextView textView2 = (TextView) view.findViewById(R.id.registerIdValueTextView);
                        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.registerIdValueTextView");
                        textView2.setVisibility(!Intrinsics.areEqual(registerId, "") ? 0 : goneVisibility);
                        ((TextView) view.findViewById(R.id.registerIdValueTextView)).setText(registerId);
                        return;
                    }
                    return;
                }
                return;
            default:
                // The dictation branch mirrors the meter-reading one. It uses the meter id and
                // value getters, and shows a photo instead of a register id.
                DictationItemViewHolder dictationItemViewHolder = (DictationItemViewHolder) viewHolder;
                Dictation dictation = (Dictation) getItem(position);
                if (dictation != null) {
                    View view2 = dictationItemViewHolder.itemView;
                    Context context2 = view2.getContext();
                    if (context2 != null) {
                        ((TextView) view2.findViewById(R.id.idTextView)).setText(dictation.getFormattedMeterId());
                        DecimalFormat decimalFormat2 = NumberFormats.intFormat;
                        String format2 = NumberFormats.formatInteger(dictation.getValue());
                        switch (dictation.getType()) {
                            case ELECTRICAL:
                                str = context2.getString(R.string.electrical);
                                break;
                            case GAS:
                                str = context2.getString(R.string.gas);
                                break;
                            default:
                                break;
                        }
                        Intrinsics.checkNotNullExpressionValue(str, "when (dictation.type) {\n\u2026 else -> \"\"\n            }");
                        ((TextView) view2.findViewById(R.id.dictatedMeterValueTextView)).setText(format2 + " " + str);
                        // With a photo, the image view is made visible and given a rounded,
                        // anti-aliased drawable. The corner radius comes from the holder's
                        // cornerRadius$delegate.
                        if (dictation.getImage() != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) view2.findViewById(R.id.dictatedMeterPhotoImageView);
                            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "itemView.dictatedMeterPhotoImageView");
                            appCompatImageView.setVisibility(0);
                            Resources resources = context2.getResources();
                            Bitmap image = dictation.getImage();
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, image);
                            drawable.setAntiAlias(true);
                            drawable.setCornerRadius(((Number) dictationItemViewHolder.cornerRadius$delegate.getValue()).floatValue());
                            ((AppCompatImageView) view2.findViewById(R.id.dictatedMeterPhotoImageView)).setImageDrawable(drawable);
                            return;
                        }
                        // Without a photo the view is hidden, so a recycled row does not keep
                        // showing an earlier item's image.
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view2.findViewById(R.id.dictatedMeterPhotoImageView);
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "itemView.dictatedMeterPhotoImageView");
                        appCompatImageView2.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each branch inflates its row layout against the parent without attaching it, leaving
        // RecyclerView to attach it later.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_previous_meter_read, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                return new MeterReadItemViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dictation, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "view");
                return new DictationItemViewHolder(inflate2);
        }
    }
}
