#!/bin/sh -e
# Builds Motoboy with Capacitor's sources and runs its tests under Robolectric.
npm ci
java -jar /usr/share/java/ivy.jar -retrieve "target/lib/[artifact]-[revision].[ext]"
C=node_modules/@capacitor/android/capacitor/src/main T=target
cd $T; unzip -qo lib/android-all-13*.jar resources.arsc; jar cf0M a.apk resources.arsc
for a in lib/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
 [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
 P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); done; cd ..
aapt2 compile --dir $C/res -o $T/c.zip; aapt2 compile --dir src/main/res -o $T/m.zip
aapt2 link -o $T/app.apk -I $T/a.apk $T/lib/*.zip $T/c.zip $T/m.zip --manifest src/main/AndroidManifest.xml \
 -A src/main/assets -A $C/assets --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
cp=$(echo $T/lib/*.jar | tr ' ' :)
javac -d $T/classes -cp $cp $(find src/*/java $C/java $T/gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp $T/classes:src/test/resources:$cp org.junit.runner.JUnitCore br.com.telretia.motoboy.MainActivityTest
